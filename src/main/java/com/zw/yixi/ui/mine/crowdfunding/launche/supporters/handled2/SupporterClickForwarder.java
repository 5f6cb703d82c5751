/*
 * Passes a tapped supporter from the list adapter to the fragment's presenter, which sends it back
 * to the fragment to open the detail screen. The presenter is looked up at click time, so
 * whichever presenter is set then receives the click.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;

class SupporterClickForwarder implements SupporterClickListener {

    final HandledSupportersFragment fragment;

    SupporterClickForwarder(HandledSupportersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSupporterClick(Supporter supporter) {
        fragment.getPresenter().onSupporterClicked(supporter);
    }
}
