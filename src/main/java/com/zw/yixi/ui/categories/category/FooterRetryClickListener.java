/*
 * Retries a failed load-more from the footer. It turns off further taps, restarts the spinner and
 * requests the same next page, since a failure leaves page unchanged.
 */
package com.zw.yixi.ui.categories.category;

import android.view.View;

class FooterRetryClickListener implements View.OnClickListener {
    final CrowdfundingFragment fragment;

    FooterRetryClickListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingFooter.setClickable(false);
        fragment.loadingFooter.startLoading();
        fragment.getPresenter().loadMore();
    }
}
