package com.zw.yixi.dialog;

/** Told which type of a {@link TypeSelectDialog} was chosen. */
public interface TypeSelectListener {

  /**
   * @param position index of the chosen title in the array the dialog was made with
   * @param title    the chosen title, the same object that was passed in
   */
  void onTypeSelected(int position, CharSequence title);
}
