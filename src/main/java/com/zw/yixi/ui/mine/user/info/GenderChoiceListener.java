/*
 * Receives the picked row from the gender dialog, turns its index into a gender code and asks the
 * presenter to change it. The index matches the code because getGenderOptions lists male first and
 * female second.
 */
package com.zw.yixi.ui.mine.user.info;

import com.zw.yixi.dialog.CategoryPickListener;

class GenderChoiceListener implements CategoryPickListener {

  final UserInfoFragment fragment;

  GenderChoiceListener(UserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onCategoryPicked(int index, CharSequence content) {
    fragment.getPresenter().changeGender(GenderHelper.normalizeGenderBySwitch(index));
  }
}
