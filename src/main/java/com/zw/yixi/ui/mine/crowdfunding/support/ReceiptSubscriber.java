/*
 * Final stage of a confirm-receipt request. A response that passed the filter marks the order's
 * rows as received. On completion or error the waiting dialog closes and the model's
 * confirmingReceipt flag is cleared, so another confirmation can start.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class ReceiptSubscriber implements Observer {
    final SupportModel model;
    final String orderId;

    ReceiptSubscriber(SupportModel model, String orderId) {
        this.model = model;
        this.orderId = orderId;
    }

    @Override
    public void onNext(Object o) {
        handleReceipt((ReceiptEntity) o);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onReceiptConfirmed();
        model.confirmingReceipt = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onReceiptFailed();
        ErrorHandler.handleError(e);

        model.confirmingReceipt = false;
    }

    public void handleReceipt(ReceiptEntity response) {
        // The response body is not inspected here, because ReceiptFilter has already let through
        // only accepted codes.
        model.getPresenter().updateReceiptStatus(orderId);
    }
}
