/*
 * Stream filter for the submit response. An AddEntity whose code ErrorHandler accepts as success
 * passes. For any other code, the server message is shown through the presenter and the item is
 * dropped.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.ErrorHandler;

/**
 * 添加银行卡
 */

class AddResultFilter implements rx.functions.Func1 {

    final AddModel model;

    AddResultFilter(AddModel model) {
        this.model = model;
    }


    @Override
    public Object call(Object data) {
        return checkAddResponse((AddEntity) data);
    }

    public Boolean checkAddResponse(AddEntity entity) {
        Boolean valid = ErrorHandler.isSuccess(entity.getCode());
        if (!valid) {
            model.getPresenter().showAddError(entity.getMsg());
        }
        return valid;
    }
}
