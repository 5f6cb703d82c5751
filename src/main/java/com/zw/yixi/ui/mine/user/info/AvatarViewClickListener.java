/*
 * Tapping the avatar image asks the presenter for a read-only preview of the current avatar URL.
 */
package com.zw.yixi.ui.mine.user.info;

import android.view.View;

class AvatarViewClickListener implements View.OnClickListener {

  final UserInfoFragment fragment;

  AvatarViewClickListener(UserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.getPresenter().openPreview();
  }
}
