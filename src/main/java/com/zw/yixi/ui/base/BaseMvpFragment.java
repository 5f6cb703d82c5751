package com.zw.yixi.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.util.ToastUtils;

public class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

  private P presenter;
  private boolean isLoaded;

  private LoadingDialog loadingDialog;

  public P getPresenter() {
    return presenter;
  }

  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  @Override
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    if (savedInstanceState != null) {
      getPresenter().restoreState(savedInstanceState);
      // 系统已回收了
      ConfirmDialog dialog = (ConfirmDialog) m().a("prompt_dialog");
      if (dialog != null) onPromptRestored(dialog);
    }
  }

  protected void onPromptRestored(ConfirmDialog dialog) {

  }

  @Override public void t() {
    super.t();
    if (!isLoaded && !isLazyLoad()) {
      getPresenter().onResume();
      isLoaded = true;
    }
  }

  @Override public void e(Bundle outState) {
    super.e(outState);
    getPresenter().saveState(outState);
  }

  /**
   * 是否懒加载，默认为false。注意：懒加载
   * 指{@link LazyFragment}，由ViewPager等控制何时加载
   */
  protected boolean isLazyLoad() {
    return false;
  }

  @Override
  public void a(int requestCode, int resultCode, Intent data) {
    getPresenter().onActivityResult(requestCode, resultCode, data);
  }

  /**
   * new Activity来之后或者back回来，现在要离开了
   */
  @Override public void v() {
    super.v();
    getPresenter().onPause();
  }

  public void goBack() {
    getHostActivity().onBackPressed();
  }

  public void showToast(String text) {
    ToastUtils.showShort(text);
  }

  public void showToast(int res) {
    ToastUtils.showShort(res);
  }

  public void showLoading(int res) {
    showLoading(b(res));
  }

  public void showLoading(String text) {
    showLoadingDialog(text, true);
  }

  public void showLoadingDialog(String text, boolean cancelable) {
    loadingDialog = LoadingDialog.newInstance((CharSequence) b(R.string.please_waiting));
    if (!TextUtils.isEmpty(text)) {
      loadingDialog.setMessage(text);
    }
    loadingDialog.b(cancelable);
    loadingDialog.a(m(), "waiting_dialog");
  }

  public void hideLoading() {
    loadingDialog.a();
  }

  @Override
  public void a(int requestCode, String[] permissions, int[] grantResults) {
    presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  protected void showPrompt(int res, DialogListener listener) {
    ConfirmDialog.builder()
        .title(b(R.string.prompt))
        .message(b(res))
        .positiveText(b(R.string.ok))
        .negativeText(b(R.string.cancel))
        .build()
        .setDialogListener(listener)
        .a(m(), "prompt_dialog");
  }
}
