package com.zw.yixi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A plain list of types (e.g. entity or love reward); tapping one reports it and closes the
 * dialog. The titles are kept in the arguments; the listener is set again after recreation.
 */
public class TypeSelectDialog extends DialogFragment implements MaterialDialog.ListCallback {

  private static final String KEY_TITLES = "titles";

  private TypeSelectListener listener;

  public static TypeSelectDialog newInstance(CharSequence[] titles) {
    Bundle args = new Bundle();
    args.putCharSequenceArray(KEY_TITLES, titles);
    TypeSelectDialog dialog = new TypeSelectDialog();
    dialog.setArguments(args);
    return dialog;
  }

  /** Returns this dialog, so it can be shown in the same chain. */
  public TypeSelectDialog setTypeListener(TypeSelectListener listener) {
    this.listener = listener;
    return this;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    CharSequence[] titles = getArguments().getCharSequenceArray(KEY_TITLES);
    return new MaterialDialog.Builder(getActivity())
        .items(titles != null ? titles : new CharSequence[0])
        .itemsCallback(this)
        .build();
  }

  @Override public void onSelection(MaterialDialog dialog, View itemView, int position,
      CharSequence text) {
    if (listener != null) {
      listener.onTypeSelected(position, getArguments().getCharSequenceArray(KEY_TITLES)[position]);
    }
  }
}
