package com.zw.yixi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * An indeterminate progress dialog with a title and a message. Whether the user can cancel it is
 * set with {@link #setCancelable(boolean)}.
 */
public class LoadingDialog extends DialogFragment {

  private static final String KEY_TITLE = "title";
  private static final String KEY_MESSAGE = "message";

  public static LoadingDialog newInstance(CharSequence title) {
    Bundle args = new Bundle();
    args.putCharSequence(KEY_TITLE, title);
    LoadingDialog dialog = new LoadingDialog();
    dialog.setArguments(args);
    return dialog;
  }

  /** May be called before or while the dialog is shown. */
  public void setMessage(CharSequence message) {
    getArguments().putCharSequence(KEY_MESSAGE, message);
    Dialog dialog = getDialog();
    if (dialog instanceof MaterialDialog) ((MaterialDialog) dialog).setContent(message);
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
        .title(args.getCharSequence(KEY_TITLE))
        .progress(true, 0);
    CharSequence message = args.getCharSequence(KEY_MESSAGE);
    if (!TextUtils.isEmpty(message)) builder.content(message);
    return builder.build();
  }
}
