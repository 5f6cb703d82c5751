/*
 * Forwards a tapped supporter from the list adapter to the presenter, which passes it back to the
 * fragment to open that order's detail screen.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

class ItemClickBridge implements SupporterClickListener {
    final SupportersFragment fragment;

    ItemClickBridge(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSupporterClick(Supporter supporter) {
        fragment.getPresenter().openDetail(supporter);
    }
}
