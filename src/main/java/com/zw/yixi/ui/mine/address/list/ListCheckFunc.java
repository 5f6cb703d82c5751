/*
 * Filters list responses, passing only successes. A failure with code 10012 clears hasMore so no
 * more pages are asked for, and any other failure toasts the server message. A dropped page still
 * lets onCompleted clear the loading flags.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.ErrorHandler;

class ListCheckFunc implements rx.functions.Func1 {
    final ListModel model;

    ListCheckFunc(ListModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object entity) {
        return checkList((ListEntity) entity);
    }

    public Boolean checkList(ListEntity entity) {
        int code = entity.getCode();
        Boolean isSuccess = ErrorHandler.isSuccess(code);

        if (!isSuccess) {
            if (code == 10012) {
                model.hasMore = false;
            } else {
                model.getPresenter().showToast(entity.getMsg());
            }
        }
        return isSuccess;
    }
}
