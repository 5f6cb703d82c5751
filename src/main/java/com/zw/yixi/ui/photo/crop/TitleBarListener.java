/*
 * Maps crop-screen title bar taps: the left navigation button closes the screen by a back press,
 * and the right Save menu asks the presenter to crop and save.
 */
package com.zw.yixi.ui.photo.crop;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarListener extends TitleBarCallback {
    private final CropFragment fragment;

    TitleBarListener(CropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.getHostActivity().onBackPressed();
    }

    @Override
    public void onRightClick() {
        CropPresenter presenter = fragment.getPresenter();
        presenter.save();
    }
}
