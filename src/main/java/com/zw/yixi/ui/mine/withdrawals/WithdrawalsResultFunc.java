/*
 * Filter step for the withdrawals stream: only responses whose code ErrorHandler accepts as
 * success pass on to WithdrawalsSubscriber.onNext. Other codes are reported here to the presenter,
 * and those items are dropped.
 */
package com.zw.yixi.ui.mine.withdrawals;

import com.zw.yixi.api.ErrorHandler;

class WithdrawalsResultFunc implements rx.functions.Func1 {

    final WithdrawalsModel model;

    WithdrawalsResultFunc(WithdrawalsModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return checkResult((WithdrawalsEntity) o);
    }

    public Boolean checkResult(WithdrawalsEntity entity) {
        int code = entity.getCode();
        Boolean success = ErrorHandler.isSuccess(code);
        if (!success) {
            // 10012: no more records to load
            if (code == 10012) {
                // Clearing hasMore stops the scroll listener from asking again; the footer chosen
                // depends on whether this load was a refresh.
                model.hasMore = false;
                model.getPresenter().updateFooter(model.isRefresh);
            } else {
                model.getPresenter().showError(entity.getMsg());
            }
        }
        return success;
    }
}
