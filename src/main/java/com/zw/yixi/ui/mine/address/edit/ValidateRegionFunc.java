/*
 * Filter on the edit-mode region response: when ErrorHandler.isSuccess rejects the code, it drops
 * the entity. showRegionError then shows the server message and hides the loading view.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class ValidateRegionFunc implements Func1 {
    private final AddressEditModel model;

    ValidateRegionFunc(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return checkRegionEntity((RegionEntity) o);
    }

    public Boolean checkRegionEntity(RegionEntity entity) {
        Boolean correct = ErrorHandler.isSuccess(entity.getCode());
        if (!correct) model.getPresenter().showRegionError(entity.getMsg());
        return correct;
    }
}
