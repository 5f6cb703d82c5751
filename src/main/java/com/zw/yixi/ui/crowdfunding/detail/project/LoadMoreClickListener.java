/*
 * Handles a tap on the supporter list's footer: it first sets the footer's spinner and loading
 * text, then asks the presenter to load supporters.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.view.View;

import com.zw.yixi.R;

class LoadMoreClickListener implements View.OnClickListener {
    final ProjectFragment fragment;

    LoadMoreClickListener(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingFooter.startLoading();
        fragment.loadingFooter.setText(R.string.loading);
        fragment.getPresenter().loadSupporters();
    }
}
