/*
 * Final observer of the network region load, receiving the Country array on the main thread. It
 * stores the array in the model and opens the picker. Completion or error hides the region loading
 * indicator and clears the model's loading flag.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.ErrorHandler;

/**
 * 地区
 */

class RegionSubscriber implements rx.Observer<Country[]> {

    final AddModel model;

    RegionSubscriber(AddModel model) {
        this.model = model;
    }


    @Override
    public void onNext(Country[] data) {
        onRegionsLoaded(data);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().hideRegionLoading();
        model.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().hideRegionLoadingAfterError();
        ErrorHandler.handleError(e);
        model.loading = false;
    }

    public void onRegionsLoaded(Country[] regions) {
        model.regions = regions;
        model.getPresenter().showRegionPicker(model.regions);
    }
}
