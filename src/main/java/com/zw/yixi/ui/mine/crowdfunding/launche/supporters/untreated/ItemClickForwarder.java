/*
 * Passes adapter row clicks to the fragment's presenter, which opens the detail screen for the
 * clicked supporter. It keeps no state besides the fragment.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

class ItemClickForwarder implements SupporterClickListener {

    final SupportersFragment fragment;

    ItemClickForwarder(SupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSupporterClicked(Supporter supporter) {
        fragment.getPresenter().onSupporterClicked(supporter);
    }
}
