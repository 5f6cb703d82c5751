/*
 * Fragment base that keeps the host activity captured in onAttach and returns it as its Context.
 * It also offers resource and navigation helpers built on that activity.
 */
package com.zw.yixi.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * 基本的Fragment
 */
public class BaseFragment extends Fragment {

  private FragmentActivity activity;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast assumes the host is a FragmentActivity. Until this runs, activity is null:
    // getContext returns null and getAppContext would throw.
    activity = (FragmentActivity) context;
  }

  protected Drawable getDrawable(int res) {
    return android.support.v4.content.ContextCompat.getDrawable(getContext(), res);
  }

  protected int getColor(int res) {
    return getResources().getColor(res);
  }

  public void navigateTo(Class<?> cls) {
    // Starts cls with an explicit Intent built on the host activity.
    startActivity(new Intent(getContext(), cls));
  }

  /**
   * 注意onAttach后，此Context才有用
   */
  @Override
  public Context getContext() {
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
