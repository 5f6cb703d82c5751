/*
 * Filter on the add-address response: it shows the server message when ErrorHandler.isSuccess
 * rejects the code and drops that response. In that case AddAddressSubscriber receives only
 * onCompleted.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class ValidateAddAddressFunc implements Func1 {
    private final AddressEditModel model;

    ValidateAddAddressFunc(AddressEditModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return checkAddResult((AddEntity) o);
    }

    public Boolean checkAddResult(AddEntity entity) {
        Boolean correct = ErrorHandler.isSuccess(entity.getCode());
        if (!correct) model.getPresenter().showAddError(entity.getMsg());
        return correct;
    }

}
