/*
 * Receives the countries fetched for the region picker. It records them on the model so later
 * opens skip the load, then opens the picker.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class LoadRegionSubscriber implements Observer<Country[]> {

    private final AddressEditModel model;

    LoadRegionSubscriber(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        // Runs after onNext on a successful fetch, or alone when a filter dropped the response;
        // either way it hides the loading view.
        model.getPresenter().onCountriesLoaded();
    }

    @Override
    public void onNext(Country[] countries) {
        handleCountries(countries);
    }

    public void handleCountries(Country[] countries) {
        model.regionLoaded = true;
        model.countries = countries;
        model.getPresenter().showCountries(countries);
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onCountriesLoadError();
        ErrorHandler.handleError(e);
    }
}
