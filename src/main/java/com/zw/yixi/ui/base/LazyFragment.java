/*
 * Delays the presenter's first onResume until the fragment is both created and visible to the
 * user, as a pager reports through setUserVisibleHint. isCreated becomes true in
 * onActivityCreated, and isLoaded becomes true at the first load. After that, visibility changes
 * go to onVisible and onInvisible instead.
 */
package com.zw.yixi.ui.base;

import android.os.Bundle;

/**
 * 懒加载 {@link BaseMvpFragment}，加载时机由ViewPager等控制何时加载
 */
public class LazyFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

  private boolean isCreated, isLoaded;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    isCreated = true;  //1.初始化，只要被创建就能一直为真,
  }

  @Override public void onResume() {
    super.onResume();
    if (getUserVisibleHint()) {  //3.onResume时若可见，调用 加载数据；之后每次可见时的onResume再调用，与onPause配对
      isLoaded = true;
      getPresenter().onResume();
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    // Calls made before onActivityCreated are ignored here; onResume then loads if the hint is
    // already true.
    super.setUserVisibleHint(isVisibleToUser);

    /*2. 只要页面可达和可见，改变方法就会执行，而执行的最后一步有是执行 控制数据的加载*/
    if (isCreated) {
      if (!isLoaded) {
        if (isVisibleToUser) {
          isLoaded = true;
          getPresenter().onResume();
        }
      } else {
        if (isVisibleToUser) {
          onVisible();

        } else {
          onInvisible();
        }
      }
    }
  }

  /**
   * 当{@code getUserVisibleHint() == true}时被调用
   */
  protected void onVisible() {
  }

  /**
   * 当{@code getUserVisibleHint() == false}时被调用
   */
  protected void onInvisible() {
  }

  /**
   * 是否懒加载，默认为true
   */
  @Override protected boolean isLazyLoad() {
    return true;
  }
}
