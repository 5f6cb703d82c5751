/*
 * Filter in the list request chain that lets through only responses whose code ErrorHandler treats
 * as a success.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.api.ErrorHandler;

class CardsResultFilter implements rx.functions.Func1 {

    final CardsPresenter presenter;

    CardsResultFilter(CardsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object entity) {
        return checkResult((CardsEntity) entity);
    }

    public Boolean checkResult(CardsEntity cards) {
        int code = cards.getCode();
        Boolean success = ErrorHandler.isSuccess(code);
        if (!success) {
            // Code 10012 only stops further paging, with no message; any other failure code shows
            // the server message.
            if (code == 10012) {
                presenter.hasMore = false;
            } else {
                presenter.getPresenter().showMessage(cards.getMsg());
            }
        }
        return success;
    }
}
