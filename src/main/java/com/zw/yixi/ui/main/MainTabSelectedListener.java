/*
 * Routes bottom-tab events into MainFragment.selectTab. Unselect events do nothing.
 */
package com.zw.yixi.ui.main;

import com.zw.yixi.weiget.TabListener;
import com.zw.yixi.weiget.TabView;

class MainTabSelectedListener implements TabListener {
    final MainFragment fragment;

    MainTabSelectedListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabView tab) {
        final int position = tab.getPosition();
        fragment.selectTab(position);
    }

    @Override
    public void onTabUnselected(TabView tab) {

    }

    @Override
    public void onTabReselected(TabView tab) {
        // Only the first reselect acts, building that tab once. tabRestored then stays true, so
        // later reselects do nothing.
        if (!fragment.tabRestored) {
            fragment.selectTab(tab.getPosition());
            fragment.tabRestored = true;
        }
    }
}
