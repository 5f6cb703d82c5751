/*
 * Presenter base that holds its view fragment and an optional model. BaseMvpFragment calls the
 * package-private lifecycle methods, which forward to the model only when one is set. onResume,
 * onPause and onRequestPermissionsResult are empty hooks for subclasses.
 */
package com.zw.yixi.ui.base;

import android.content.Intent;
import android.os.Bundle;

public class BasePresenter<V extends BaseMvpFragment, M extends BaseModel> {

  private V view;
  private M model;

  public V getView() {
    return view;
  }

  public void setView(V view) {
    this.view = view;
  }

  public M getModel() {
    return model;
  }

  public void setModel(M model) {
    this.model = model;
  }

  void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (getModel() != null) {
      getModel().onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * @param outState Fragment保存状态时传入
   */
  void saveState(Bundle outState) {
    if (model != null) {
      model.onSaveState(outState);
    }
  }

  /**
   * @param savedInstanceState Fragment重建时传入
   */
  void restoreState(Bundle savedInstanceState) {
    if (model != null) {
      model.onRestoreState(savedInstanceState);
    }
  }

  /**
   * {@code view} 初始化完毕，或者重新见面
   */
  protected void onResume() {
  }

  /**
   * 不见
   */
  public void onPause() {
  }

  public void onBackPressed() {
    // Back navigation goes through the view, which calls the host activity's onBackPressed.
    getView().goBack();
  }

  protected void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {

  }
}
