/*
 * Title bar actions for the selector: the left button goes back, and the right one, the multi-mode
 * complete menu, returns the selection with its tag.
 */
package com.zw.yixi.ui.photo.selector;

import com.zw.yixi.weiget.TitleBarCallback;

class SelectorTitleBarListener extends TitleBarCallback {
    final SelectorFragment fragment;

    SelectorTitleBarListener (SelectorFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.getHostActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        fragment.getPresenter().finishWithResult();
    }
}
