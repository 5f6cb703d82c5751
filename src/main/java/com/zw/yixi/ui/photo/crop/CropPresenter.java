package com.zw.yixi.ui.photo.crop;

import com.zw.yixi.ui.base.BasePresenter;

class CropPresenter extends BasePresenter<CropFragment, CropModel> {

    private boolean argumentApplied;

    @Override
    protected void onResume() {
        // Runs on every resume, but the argument is applied only the first time.
        if (argumentApplied) {
            return;
        }
        argumentApplied = true;
        getView().applyArgument(getModel().getCropArgument());
    }

    void save() {
        getView().cropAndSave();
    }
}
