/*
 * Forwards the guide's finish request to its view so the main screen opens.
 */
package com.zw.yixi.ui.launcher.guide;

import com.zw.yixi.ui.base.BasePresenter;

/**
 * Presenter
 */
class GuidePresenter extends BasePresenter<GuideFragment, GuideModel> {
    void openMain() {
        getView().openMain();
    }
}
