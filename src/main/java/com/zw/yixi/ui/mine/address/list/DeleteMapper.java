/*
 * Acts as the delete filter: it passes only successful responses and, on failure, hands the server
 * message to the presenter, so DeleteSubscriber.onNext runs only for a success.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.ErrorHandler;

class DeleteMapper implements rx.functions.Func1 {
    final ListModel model;

    DeleteMapper(ListModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object entity) {
        return checkDelete((DeleteEntity) entity);
    }

    public Boolean checkDelete(DeleteEntity entity) {
        Boolean isSuccess = ErrorHandler.isSuccess(entity.getCode());
        if (!isSuccess) {
            model.getPresenter().onDeleteFailed(entity.getMsg());
        }
        return isSuccess;
    }
}
