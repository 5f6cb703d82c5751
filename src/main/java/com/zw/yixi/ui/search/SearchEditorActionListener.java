/*
 * Starts a search with the field's current text when the keyboard's search action fires, and
 * ignores all other editor actions.
 */
package com.zw.yixi.ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.getPresenter().search(v.getText().toString());
            // Returning true consumes the action; for other actions false leaves the default
            // handling in place.
            return true;
        }

        return false;
    }
}
