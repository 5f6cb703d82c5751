/*
 * Pager adapter for the category tabs. It adds nothing to CachingFragmentPagerAdapter and uses the
 * fragment's child manager.
 */
package com.zw.yixi.ui.categories;

import android.support.v4.app.FragmentManager;

import com.zw.yixi.ui.base.CachingFragmentPagerAdapter;

class CategoriesPagerAdapter extends CachingFragmentPagerAdapter {

    CategoriesPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
