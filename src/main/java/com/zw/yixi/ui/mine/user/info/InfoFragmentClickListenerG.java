/*
 * Forwards a click on its view to the info fragment's presenter, which opens the gender dialog.
 */
package com.zw.yixi.ui.mine.user.info;

import android.view.View;

class InfoFragmentClickListenerG implements View.OnClickListener {

    final UserInfoFragment fragment;

    InfoFragmentClickListenerG(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((UserInfoPresenter) fragment.getPresenter()).openGenderDialog();
    }
}
