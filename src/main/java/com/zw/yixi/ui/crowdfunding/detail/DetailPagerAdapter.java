/*
 * Pager adapter for the three detail tabs; tag building and item ids are inherited unchanged.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import android.support.v4.app.FragmentManager;

import com.zw.yixi.ui.base.TitledFragmentAdapter;

class DetailPagerAdapter extends TitledFragmentAdapter {

    DetailPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
