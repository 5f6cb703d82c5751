/*
 * A positive click on the permission prompt asks the presenter to request storage permission
 * again.
 */
package com.zw.yixi.ui.photo.selector;

import com.zw.yixi.dialog.DialogListener;

class SelectorRetryCallback extends DialogListener {

    final SelectorFragment fragment;

    SelectorRetryCallback (SelectorFragment fragment){
        this.fragment = fragment;
    };
    @Override
    public void onPositiveClick() {
        fragment.getPresenter().requestPermission();
    }
}
