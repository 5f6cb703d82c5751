/*
 * Filter on the address-detail response: when ErrorHandler.isSuccess rejects the code, it drops
 * the entity. showRegionError then shows the server message and hides the loading view.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class ValidateDetailFunc implements Func1 {

    private final AddressEditModel model;

    ValidateDetailFunc(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return checkDetailEntity((DetailEntity) o);
    }

    public Boolean checkDetailEntity(DetailEntity entity) {
        Boolean correct = ErrorHandler.isSuccess(entity.getCode());
        if (!correct) model.getPresenter().showRegionError(entity.getMsg());
        return correct;
    }
}
