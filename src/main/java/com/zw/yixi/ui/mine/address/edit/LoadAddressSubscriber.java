/*
 * Passes a loaded address to the presenter, which either fills the form or starts the region load
 * for it. Errors hide the loading view.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class LoadAddressSubscriber implements Observer {

    private final AddressEditModel model;

    LoadAddressSubscriber(AddressEditModel model) {
        this.model = model;
    }

    /**
     * Empty on purpose: loading stays visible until the region step that follows hides it.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Object o) {
        handleAddress((Address) o);
    }

    public void handleAddress(Address address) {
        model.getPresenter().onAddressDetailLoaded(address);
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onAddressRegionLoadError();
        ErrorHandler.handleError(e);
    }
}
