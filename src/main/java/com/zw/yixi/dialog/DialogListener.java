package com.zw.yixi.dialog;

/**
 * Button callbacks of {@link ConfirmDialog}. Both hooks do nothing by default, so a subclass
 * overrides only the buttons it cares about.
 */
public abstract class DialogListener {

  /** The positive (right) button was clicked. */
  public void onPositiveClick() {
  }

  /** The negative (left) button was clicked. */
  public void onNegativeClick() {
  }
}
