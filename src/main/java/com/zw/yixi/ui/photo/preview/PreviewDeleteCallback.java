/*
 * Dialog listener for delete confirmation: a positive click asks the presenter to remove the image
 * currently shown.
 */
package com.zw.yixi.ui.photo.preview;

import com.zw.yixi.dialog.DialogListener;

class PreviewDeleteCallback extends DialogListener{
    final PreviewFragment fragment;

    PreviewDeleteCallback (PreviewFragment fragment){
        this.fragment = fragment;
    };

    @Override
    public void onPositiveClick() {
        fragment.getPresenter().removeCurrent();
    }
}
