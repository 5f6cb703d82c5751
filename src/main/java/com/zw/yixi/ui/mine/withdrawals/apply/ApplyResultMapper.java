/*
 * Used as the filter predicate on the submit stream. A false result drops the response, so
 * ApplySubscriber.onNext runs only for successes and the screen stays open after a rejected
 * request.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

// Lets only successful responses through; otherwise shows the server message.
class ApplyResultMapper implements Func1<ApplyEntity, Boolean> {

    final ApplyModel model;

    ApplyResultMapper(ApplyModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(ApplyEntity result) {
        return checkResult(result);
    }

    public Boolean checkResult(ApplyEntity result) {
        boolean success = ErrorHandler.isSuccess(result.getCode());
        if (!success) {
            model.getPresenter().showMessage(result.getMsg());
        }
        return success;
    }
}
