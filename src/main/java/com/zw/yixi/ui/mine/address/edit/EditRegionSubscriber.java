/*
 * Receives the countries fetched for edit mode. It stores them on the model and hands them, with
 * the address being edited, to the presenter to fill the form.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class EditRegionSubscriber implements Observer<Country[]> {
    private final AddressEditModel model;
    private final Address address;

    EditRegionSubscriber(AddressEditModel model, Address address) {
        this.model = model;
        this.address = address;
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onAddressRegionLoaded();
    }

    @Override
    public void onNext(Country[] countries) {
        handleCountries(countries);
    }

    public void handleCountries(Country[] countries) {
        // Storing the tree makes isRegionLoaded true, so opening the picker later skips another
        // fetch.
        model.regionLoaded = true;
        model.countries = countries;
        model.getPresenter().showAddressWithRegions(address, countries);
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onAddressRegionLoadError();
        ErrorHandler.handleError(e);
    }
}
