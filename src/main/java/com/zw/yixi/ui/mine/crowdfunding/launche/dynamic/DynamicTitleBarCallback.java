/*
 * Handles the title bar for the update form: the right menu item publishes the typed text and the
 * left item goes back through the presenter.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.weiget.TitleBarCallback;

class DynamicTitleBarCallback extends TitleBarCallback {

    final DynamicFragment fragment;

    DynamicTitleBarCallback(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick() {
        // The raw text is passed on as typed; the presenter decides whether it is empty.
        String content = fragment.contentEdit.getText().toString();

        fragment.getPresenter().publish(content);
    }

    @Override
    public void onLeftClick() {
        // Routed through the presenter rather than the activity directly.
        fragment.getPresenter().onBackPressed();
    }
}
