/*
 * Wires the crop screen's presenter, fragment and model into the base MVP activity. Each create
 * hook delegates to a protected new factory method, so a subclass can swap any of the three by
 * overriding that factory.
 */
package com.zw.yixi.ui.photo.crop;

import com.zw.yixi.ui.base.BaseMvpActivity;

public class CropActivity extends BaseMvpActivity<CropPresenter, CropFragment, CropModel> {

    @Override
    protected CropPresenter createPresenter() {
        return newPresenter();
    }

    protected CropPresenter newPresenter() {
        return new CropPresenter();
    }

    @Override
    protected CropFragment createView() {
        return newView();
    }

    protected CropFragment newView() {
        return new CropFragment();
    }

    @Override
    protected CropModel createModel() {
        return newModel();
    }

    protected CropModel newModel() {
        return new CropModel();
    }
}
