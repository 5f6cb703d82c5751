/*
 * Starts the detail request on every resume and cancels it on pause, so an answer that arrives
 * after pausing is dropped. Results go on to the fragment.
 */
package com.zw.yixi.ui.mine.refund.detail;

import com.zw.yixi.ui.base.BasePresenter;

class DetailPresenter extends BasePresenter<DetailFragment, DetailModel> {

    @Override
    protected void onResume() {
        getModel().loadDetail();
    }

    @Override
    public void onPause() {
        getModel().cancelRequest();
    }

    void showDetail(Detail detail) {
        getView().showDetail(detail);
    }

    void showError(String msg) {
        getView().showToast(msg);
    }
}
