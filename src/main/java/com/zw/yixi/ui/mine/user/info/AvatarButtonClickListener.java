/*
 * Click handler for the avatar option row; it asks the presenter to open the photo picker, which
 * starts the select, crop and upload flow.
 */
package com.zw.yixi.ui.mine.user.info;

import android.view.View;

class AvatarButtonClickListener implements View.OnClickListener {

  final UserInfoFragment fragment;

  AvatarButtonClickListener(UserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.getPresenter().openAvatarPicker();
  }
}
