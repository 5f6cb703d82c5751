/*
 * Title bar actions for the preview: the left button acts as back, and the right one, the delete
 * icon, asks for confirmation before deleting.
 */
package com.zw.yixi.ui.photo.preview;

import com.zw.yixi.weiget.TitleBarCallback;

class PreviewTitleBarListener extends TitleBarCallback {
    final PreviewFragment fragment;

    PreviewTitleBarListener (PreviewFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onLeftClick() {
        fragment.getHostActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        fragment.getPresenter().showDeleteDialog();
    }
}
