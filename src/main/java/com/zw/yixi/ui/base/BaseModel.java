/*
 * Model base for the MVP trio. BaseMvpActivity sets the model's presenter and launching Intent.
 * BasePresenter forwards activity results and state saving and restoring to the empty hooks below,
 * which subclasses override.
 */
package com.zw.yixi.ui.base;

import android.content.Intent;
import android.os.Bundle;

public class BaseModel<P extends BasePresenter> {

  private Intent intent;
  private P presenter;

  public Intent getIntent() {
    return intent;
  }

  void setIntent(Intent intent) {
    this.intent = intent;
  }

  public P getPresenter() {
    return presenter;
  }

  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  protected void onNewIntent(Intent intent) {
  }

  protected void onSaveState(Bundle outState) {
  }

  protected void onRestoreState(Bundle savedInstanceState) {
  }
}
