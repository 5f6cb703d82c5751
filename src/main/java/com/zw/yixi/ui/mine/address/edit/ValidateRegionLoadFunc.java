/*
 * Filter on the picker's region response: a rejected code shows the server message through
 * showMessage, which only shows a toast. The loading view is hidden later by
 * LoadRegionSubscriber.onCompleted.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class ValidateRegionLoadFunc implements Func1 {

    private final AddressEditModel model;

    ValidateRegionLoadFunc(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return checkRegionLoad((RegionEntity) o);
    }

    public Boolean checkRegionLoad(RegionEntity entity) {
        Boolean correct = ErrorHandler.isSuccess(entity.getCode());
        if (!correct) model.getPresenter().showMessage(entity.getMsg());
        return correct;
    }
}
