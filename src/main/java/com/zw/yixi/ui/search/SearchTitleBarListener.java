/*
 * Maps title bar clicks to the presenter: the left button goes back, and the right menu item
 * searches with the field's text.
 */
package com.zw.yixi.ui.search;

import com.zw.yixi.weiget.TitleBarCallback;

class SearchTitleBarListener extends TitleBarCallback {

    final SearchFragment fragment;

    SearchTitleBarListener(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.getPresenter().onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Does the same as the keyboard search action, so the presenter's empty-keyword and
        // in-flight checks apply here too.
        fragment.getPresenter().search(fragment.searchEdit.getText().toString());
    }
}
