/*
 * Stream filter for the bank list response. Items whose code ErrorHandler accepts as success pass.
 * For any other code, the server message is shown through the presenter and the item is dropped.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.ErrorHandler;

/**
 * 银行卡
 */

class BankResultFilter implements rx.functions.Func1 {

    final AddModel model;

    BankResultFilter(AddModel model) {
        this.model = model;
    }


    @Override
    public Object call(Object data) {
        return checkBankResponse((BankEntity) data);
    }

    public Boolean checkBankResponse(BankEntity entity) {
        Boolean valid = ErrorHandler.isSuccess(entity.getCode());
        if (!valid) {
            model.getPresenter().showBankError(entity.getMsg());
        }
        return valid;
    }
}
