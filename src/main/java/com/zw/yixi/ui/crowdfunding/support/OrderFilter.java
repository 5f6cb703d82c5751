/*
 * Lets an order response through only when its code counts as success and it carries an Order.
 * This way OrderCallback.handleOrder never receives a null order.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.R;
import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class OrderFilter implements Func1<OrderEntity, Boolean> {
    final SupportModel model;

    OrderFilter(SupportModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(OrderEntity entity) {
        return checkOrder(entity);
    }

    public Boolean checkOrder(OrderEntity entity) {
        Boolean isSuccess = ErrorHandler.isSuccess(entity.getCode());
        if (!isSuccess) {
            // A failed code shows the server's message. A success without an order shows a generic
            // error string instead.
            model.getPresenter().showToast(entity.getMsg());
        } else {
            // a successful response must also carry the order
            isSuccess = (null != entity.getSuccessInfo());
            if (!isSuccess) {
                model.getPresenter().showToastRes(R.string.unknown_error);
            }
        }
        return isSuccess;
    }
}
