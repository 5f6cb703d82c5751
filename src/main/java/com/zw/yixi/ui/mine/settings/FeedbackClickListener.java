/*
 * Forwards a tap on the feedback row to the presenter, which opens FeedbackActivity through the
 * fragment.
 */
package com.zw.yixi.ui.mine.settings;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    FeedbackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.getPresenter().openFeedback();
    }
}
