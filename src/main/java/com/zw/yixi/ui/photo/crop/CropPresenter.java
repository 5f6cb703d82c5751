package com.zw.yixi.ui.photo.crop;

import com.zw.yixi.ui.base.BasePresenter;

class CropPresenter extends BasePresenter<CropFragment, CropModel> {

    @Override
    protected void onResume() {
        // Runs on every resume, so the argument is applied again each time.
        getView().applyArgument(getModel().getCropArgument());
    }

    void save() {
        getView().cropAndSave();
    }
}
