/*
 * Handles a tap on the loading view in its retry state. Clickability is turned off first so
 * further taps are ignored, then the delegate retries the load.
 */
package com.zw.yixi.ui.categories;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final CategoriesFragment fragment;

    RetryClickListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingView.setClickable(false);
        fragment.getPresenter().onRetry();
    }
}
