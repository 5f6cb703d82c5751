/*
 * Fragment base for the MVP view. It relays lifecycle events, saved state, activity results and
 * permission results to the presenter set by BaseMvpActivity. It also offers toast, loading-dialog
 * and confirm-prompt helpers. The presenter must be set before these lifecycle methods run,
 * because each one calls it directly.
 */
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

  private LoadingDialog loadingDialog;

  public P getPresenter() {
    return presenter;
  }

  public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs only on recreation. The state goes to the presenter, which passes it on to the model. A
    // confirm dialog saved under the tag that showPrompt uses is then handed to onPromptRestored.
    if (savedInstanceState != null) {
      getPresenter().restoreState(savedInstanceState);
      // 系统已回收了
      ConfirmDialog dialog = (ConfirmDialog) getFragmentManager().findFragmentByTag("prompt_dialog");
      if (dialog != null) onPromptRestored(dialog);
    }
  }

  protected void onPromptRestored(ConfirmDialog dialog) {

  }

  @Override public void onResume() {
    super.onResume();
    // Every resume: presenters add in onResume what they remove in onPause.
    if (!isLazyLoad()) {
      // LazyFragment returns true from isLazyLoad and calls getPresenter().onResume() itself once
      // it becomes visible.
      getPresenter().onResume();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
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
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    getPresenter().onActivityResult(requestCode, resultCode, data);
  }

  /**
   * new Activity来之后或者back回来，现在要离开了
   */
  @Override public void onPause() {
    super.onPause();
    // Unlike onResume, this call is not gated by isLazyLoad, so a lazy fragment's presenter gets
    // onPause even if the fragment was never loaded.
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
    showLoading(getString(res));
  }

  public void showLoading(String text) {
    showLoadingDialog(text, true);
  }

  public void showLoadingDialog(String text, boolean cancelable) {
    // The dialog is created with the please-waiting text, which is replaced only when text is
    // non-empty; for example, showLoading("") keeps the default message.
    loadingDialog = LoadingDialog.newInstance((CharSequence) getString(R.string.please_waiting));
    if (!TextUtils.isEmpty(text)) {
      loadingDialog.setMessage(text);
    }
    loadingDialog.setCancelable(cancelable);
    // loadingDialog keeps only the latest dialog, and hideLoading dismisses that one, so
    // hideLoading needs a prior showLoading call.
    loadingDialog.show(getFragmentManager(), "waiting_dialog");
  }

  public void hideLoading() {
    loadingDialog.dismiss();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  protected void showPrompt(int res, DialogListener listener) {
    ConfirmDialog.builder()
        .setTitle(getString(R.string.prompt))
        .setMessage(getString(res))
        .setPositiveText(getString(R.string.ok))
        .setNegativeText(getString(R.string.cancel))
        .build()
        .setDialogListener(listener)
        .show(getFragmentManager(), "prompt_dialog");
  }
}
