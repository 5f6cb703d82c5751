/*
 * Observes the order request. Each response that passed OrderFilter carries a non-null Order,
 * which goes to the presenter to start payment. Completion or error hides the loading view and
 * clears the model's loading flag.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class OrderCallback implements Observer<OrderEntity> {
    final SupportModel model;

    OrderCallback(SupportModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        model.getPresenter().onOrderLoaded();
        model.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onOrderError();
        ErrorHandler.handleError(e);
        model.loading = false;
    }

    @Override
    public void onNext(OrderEntity entity) {
        handleOrder(entity);
    }

    public void handleOrder(OrderEntity entity) {
        Order order = entity.getSuccessInfo();
        model.getPresenter().payOrder(order);
    }
}
