package com.zw.yixi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A single-choice list (categories, gender, banks). Tapping an item reports it and closes the
 * dialog. Items and selection are kept in the arguments; the listener is set again after
 * recreation by the host.
 */
public class CategoryDialog extends DialogFragment
    implements MaterialDialog.ListCallbackSingleChoice {

  private static final String KEY_TITLE = "title";
  private static final String KEY_ITEMS = "items";
  private static final String KEY_SELECTED = "selected";

  private CategoryPickListener listener;

  /** @param selected the position shown as checked, or -1 for none */
  public static CategoryDialog newInstance(CharSequence[] items, int selected) {
    return newInstance(null, items, selected);
  }

  public static CategoryDialog newInstance(CharSequence title, CharSequence[] items,
      int selected) {
    Bundle args = new Bundle();
    args.putCharSequence(KEY_TITLE, title);
    args.putCharSequenceArray(KEY_ITEMS, items);
    args.putInt(KEY_SELECTED, selected);
    CategoryDialog dialog = new CategoryDialog();
    dialog.setArguments(args);
    return dialog;
  }

  public void setCategoryPickListener(CategoryPickListener listener) {
    this.listener = listener;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    CharSequence[] items = args.getCharSequenceArray(KEY_ITEMS);
    int selected = args.getInt(KEY_SELECTED, -1);
    // Out of range (e.g. an id instead of a position) means nothing is checked.
    if (items == null || selected < 0 || selected >= items.length) selected = -1;
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
        .items(items != null ? items : new CharSequence[0])
        .itemsCallbackSingleChoice(selected, this);
    CharSequence title = args.getCharSequence(KEY_TITLE);
    if (title != null) builder.title(title);
    return builder.build();
  }

  @Override public boolean onSelection(MaterialDialog dialog, View itemView, int which,
      CharSequence text) {
    // Remembered, so a recreated dialog checks the last pick.
    getArguments().putInt(KEY_SELECTED, which);
    if (listener != null) {
      listener.onCategoryPicked(which, getArguments().getCharSequenceArray(KEY_ITEMS)[which]);
    }
    return true;
  }
}
