/*
 * Click handler for the fragment's details text view: a tap asks the fragment's presenter to run
 * showShareUrl, with nothing taken from the clicked view.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.view.View;

class DetailsClickListener implements View.OnClickListener {
    final ProjectFragment fragment;

    DetailsClickListener(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().showShareUrl();
    }
}
