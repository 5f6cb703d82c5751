/*
 * Dispatches title bar menu taps by item id, using the ids 1 to 3 assigned in
 * DetailFragment.showShareMenu.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import com.zw.yixi.weiget.OnTitleItemClickListener;
import com.zw.yixi.weiget.TitleItem;

class MenuItemClickListener implements OnTitleItemClickListener {

    final DetailFragment fragment;

    MenuItemClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(TitleItem item, int index) {
        // Switches on the item's own id, not on its index in the menu; any id other than 1, 2 or 3
        // is ignored.
        switch (item.getId()) {
            case 1:
                fragment.projectPresenter.onShareWeChat();
                break;
            case 2:
                fragment.projectPresenter.onShareMoments();
                break;
            case 3:
                //report
                ((DetailPresenter)fragment.getPresenter()).reportProject();
                break;
        }
    }
}
