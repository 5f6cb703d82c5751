package com.zw.yixi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zw.yixi.R;

/**
 * A prompt with a title, a message and one or two buttons. The texts are kept in the arguments,
 * so they survive recreation; the listener is a plain field that the host sets again after
 * recreation (see BaseMvpFragment#onPromptRestored).
 */
public class ConfirmDialog extends DialogFragment implements MaterialDialog.SingleButtonCallback {

  private static final String KEY_TITLE = "title";
  private static final String KEY_MESSAGE = "message";
  private static final String KEY_POSITIVE = "positive_text";
  private static final String KEY_NEGATIVE = "negative_text";
  private static final String KEY_POSITIVE_COLOR = "positive_color";

  private DialogListener listener;

  public static Builder builder() {
    return new Builder();
  }

  /** Returns this dialog, so it can be shown in the same chain. */
  public ConfirmDialog setDialogListener(DialogListener listener) {
    this.listener = listener;
    return this;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
    CharSequence title = args.getCharSequence(KEY_TITLE);
    if (title != null) builder.title(title);
    CharSequence message = args.getCharSequence(KEY_MESSAGE);
    if (message != null) builder.content(message);
    CharSequence positive = args.getCharSequence(KEY_POSITIVE);
    builder.positiveText(positive != null ? positive : getString(R.string.ok)).onPositive(this);
    int positiveColor = args.getInt(KEY_POSITIVE_COLOR);
    if (positiveColor != 0) builder.positiveColorRes(positiveColor);
    CharSequence negative = args.getCharSequence(KEY_NEGATIVE);
    // No negative text, no negative button.
    if (negative != null) builder.negativeText(negative).onNegative(this);
    return builder.build();
  }

  @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    if (listener == null) return;
    if (which == DialogAction.POSITIVE) {
      listener.onPositiveClick();
    } else if (which == DialogAction.NEGATIVE) {
      listener.onNegativeClick();
    }
  }

  /** Collects the texts into the arguments of a new ConfirmDialog. */
  public static class Builder {

    private final Bundle args = new Bundle();

    public Builder setTitle(CharSequence title) {
      args.putCharSequence(KEY_TITLE, title);
      return this;
    }

    public Builder setMessage(CharSequence message) {
      args.putCharSequence(KEY_MESSAGE, message);
      return this;
    }

    /** Defaults to "OK" when not set. */
    public Builder setPositiveText(CharSequence text) {
      args.putCharSequence(KEY_POSITIVE, text);
      return this;
    }

    public Builder setNegativeText(CharSequence text) {
      args.putCharSequence(KEY_NEGATIVE, text);
      return this;
    }

    public Builder setPositiveTextColor(@ColorRes int color) {
      args.putInt(KEY_POSITIVE_COLOR, color);
      return this;
    }

    public ConfirmDialog build() {
      ConfirmDialog dialog = new ConfirmDialog();
      dialog.setArguments(new Bundle(args));
      return dialog;
    }
  }
}
