/*
 * Submits the amount the fragment last parsed in updateFinalAmount, not the raw input text.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final ApplyFragment view;

    SubmitClickListener(ApplyFragment view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getPresenter().onSubmitClick(view.withdrawalsAmount);
    }
}
