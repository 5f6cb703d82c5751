/*
 * Rx filter on the confirm-receipt response: it passes results whose code ErrorHandler.isSuccess
 * accepts and shows the server message for the rest.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class ReceiptFilter implements Func1 {
    final SupportModel model;

    ReceiptFilter(SupportModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return checkReceipt((ReceiptEntity) o);
    }

    public Boolean checkReceipt(ReceiptEntity result) {
        int code = result.getCode();
        Boolean accepted = ErrorHandler.isSuccess(code);

        // A rejected result is dropped, so ReceiptSubscriber.onNext does not run for it, but
        // onCompleted still closes the waiting dialog.
        if (!accepted) {
            model.getPresenter().showMessage(result.getMsg());
        }

        return accepted;
    }
}
