/*
 * Acts as the set-default filter: it passes only successful responses and, on failure, hands the
 * server message to the presenter, so SetDefaultSubscriber.onNext runs only for a success.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.ErrorHandler;

class SetDefaultMapper implements rx.functions.Func1 {
    final ListModel model;

    SetDefaultMapper(ListModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object entity) {
        return checkSetDefault((SetDefaultEntity) entity);
    }

    public Boolean checkSetDefault(SetDefaultEntity entity) {
        Boolean isSuccess = ErrorHandler.isSuccess(entity.getCode());
        if (!isSuccess) {
            model.getPresenter().onSetDefaultFailed(entity.getMsg());
        }
        return isSuccess;
    }
}
