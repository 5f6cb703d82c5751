/*
 * Forwards a click on its view to the info fragment's presenter, which opens the nickname editor.
 */
package com.zw.yixi.ui.mine.user.info;

import android.view.View;

class InfoFragmentClickListenerF implements View.OnClickListener {

    final UserInfoFragment fragment;

    InfoFragmentClickListenerF(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((UserInfoPresenter) fragment.getPresenter()).openNicknameEditor();
    }
}
