/*
 * Forwards a click on its view to the info fragment's presenter, which opens verification.
 */
package com.zw.yixi.ui.mine.user.info;

import android.view.View;

class InfoFragmentClickListenerP implements View.OnClickListener {

    final UserInfoFragment fragment;

    InfoFragmentClickListenerP(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((UserInfoPresenter) fragment.getPresenter()).openVerification();
    }
}
