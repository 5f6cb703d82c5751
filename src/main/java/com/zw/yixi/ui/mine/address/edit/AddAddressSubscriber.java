/*
 * Reports how the add-address request ended to the presenter. The model's addSucceeded flag
 * records whether a validated result arrived, which tells a real success apart from a response the
 * filter dropped.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class AddAddressSubscriber implements Observer {

    private final AddressEditModel model;

    AddAddressSubscriber(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        // The flag is still false when the validation filter dropped the response, so only
        // onCompleted runs and the loading view has to be hidden here. The flag is then cleared
        // for the next save.
        if(!model.addSucceeded) model.getPresenter().onSaveComplete();
        model.addSucceeded = false;
    }

    @Override
    public void onNext(Object o) {
        handleAddResult((AddEntity) o);
    }

    public void handleAddResult(AddEntity result) {
        model.addSucceeded = true;
        model.getPresenter().onSaveSuccess();
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onSaveError();
        ErrorHandler.handleError(e);
    }
}
