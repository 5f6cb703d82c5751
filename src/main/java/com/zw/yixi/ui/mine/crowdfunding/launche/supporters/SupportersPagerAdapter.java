/*
 * Pager adapter for the three supporter tabs. All of its behaviour, including addFragment with
 * titles, comes from TitledFragmentAdapter.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import android.support.v4.app.FragmentManager;

import com.zw.yixi.ui.base.TitledFragmentAdapter;

class SupportersPagerAdapter extends TitledFragmentAdapter {

    public SupportersPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
