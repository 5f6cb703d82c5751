package com.zw.yixi.dialog;

/** Told which item of a {@link CategoryDialog} was picked. */
public interface CategoryPickListener {

  /**
   * @param position index of the picked item in the array the dialog was made with
   * @param name     the picked item's text
   */
  void onCategoryPicked(int position, CharSequence name);
}
