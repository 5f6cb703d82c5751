/*
 * Passes successful delete responses on to DeleteSubscriber and shows the server message for
 * failed ones. A failed response is dropped, so the row stays, but the stream still completes.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.api.ErrorHandler;

class DeleteResultFilter implements rx.functions.Func1 {
    final CardsPresenter presenter;

    DeleteResultFilter(CardsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Object call(Object object) {
        return checkDeleteResult((DeleteEntity) object);
    }

    public Boolean checkDeleteResult(DeleteEntity result) {
        Boolean success = ErrorHandler.isSuccess(result.getCode());
        if (!success) {
            presenter.getPresenter().showToastMessage(result.getMsg());
        }
        return success;
    }
}
