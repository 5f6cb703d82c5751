package com.zw.yixi.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.ag;

/**
 * 基本的Fragment
 */
public class BaseFragment extends Fragment {

  private ag activity;

  @Override
  public void a(Context context) {
    super.a(context);
    activity = (ag) context;
  }

  protected Drawable getDrawable(int res) {
    return android.support.v4.b.h.a(j(), res);
  }

  protected int getColor2(int res) {
    return l().getColor(res);
  }

  public void navigateTo(Class<?> cls) {
    a(new Intent(j(), cls));
  }

  /**
   * 注意onAttach后，此Context才有用
   */
  @Override
  public Context j() {
    return activity;
  }

  public Activity getHostActivity() {
    return activity;
  }

  /**
   * 注意onAttach后，此Context才有用
   */
  public Context getAppContext() {
    return activity.getApplicationContext();
  }
}
