/*
 * Title bar callback for the user info screen that sends the left navigation click straight to the
 * host activity's back handling.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.weiget.TitleBarCallback;

class BackNavigationListener extends TitleBarCallback {

  final UserInfoFragment fragment;

  BackNavigationListener(UserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLeftClick() {
    fragment.getHostActivity().onBackPressed();
  }
}
