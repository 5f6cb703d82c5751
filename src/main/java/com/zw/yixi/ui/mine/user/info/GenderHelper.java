/*
 * Maps between gender codes and display names, with 0 shown as male and any other value as female.
 * It also caches the option labels that the gender dialog lists.
 */
package com.zw.yixi.ui.mine.user.info;

import android.content.Context;

import com.zw.yixi.R;

class GenderHelper {

  /**
   * Filled once from the first Context passed in and reused on later calls; index 0 is male and
   * index 1 is female.
   */
  private static String[] genderOptions;

  static String[] getGenderOptions(Context context) {
    if (genderOptions == null) {
      genderOptions = new String[] {
          context.getString(R.string.male), context.getString(R.string.female)
      };
    }
    return genderOptions;
  }

  static String getGenderName(Context context, int gender) {
    // Any code other than 0, including -1, displays as female.
    return gender == 0 ? context.getString(R.string.male) : context.getString(R.string.female);
  }

  // 0 and 1 pass through, anything else becomes -1
  static int normalizeGender(int gender) {
    switch (gender) {
      case 1:
        return 1;
      case 0:
        return 0;
      default:
        return -1;
    }
  }

  /**
   * Same mapping as normalizeGender, applied to dialog row indices; for example, row 1 gives 1 and
   * row 2 gives -1.
   */
  static int normalizeGenderBySwitch(int gender) {
    switch (gender) {
      case 1:
        return 1;
      case 0:
        return 0;
      default:
        return -1;
    }
  }

}
