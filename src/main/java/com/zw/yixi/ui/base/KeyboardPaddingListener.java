/*
 * On each global layout, pads the bottom of the content view by the screen height below the
 * visible window frame. This keeps the content above the soft keyboard while the status bar is
 * translucent.
 */
package com.zw.yixi.ui.base;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 适配沉浸式操作栏调整键盘弹出
 */
class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final BaseMvpActivity activity;
  final View decorView, contentView;

  KeyboardPaddingListener(BaseMvpActivity activity, View decorView, View contentView) {
    this.activity = activity;
    this.decorView = decorView;
    this.contentView = contentView;
  }

  @Override public void onGlobalLayout() {
    Rect rect = new Rect();
    decorView.getWindowVisibleDisplayFrame(rect);
    DisplayMetrics displayMetrics = decorView.getContext().getResources().getDisplayMetrics();
    // For example, heightPixels 1920 and a visible bottom of 1200 give 720 pixels of padding. A
    // difference of 0 clears the padding. Padding is set only when it changes, so a layout is not
    // requested on every pass.
    int bottom = displayMetrics.heightPixels - rect.bottom;
    //简单判断一下
    if (bottom != 0) {
      if (contentView.getPaddingBottom() != bottom) {
        contentView.setPadding(0, 0, 0, bottom);
      }
    } else {
      if (contentView.getPaddingBottom() != 0) {
        contentView.setPadding(0, 0, 0, 0);
      }
    }
  }
}
