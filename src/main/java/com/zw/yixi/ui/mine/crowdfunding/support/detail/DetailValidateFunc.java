package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.api.ErrorHandler;

/**
 * Filter for detail responses. A non-success code is shown to the user, and a response is kept
 * only when its code succeeds and it carries a non-null detail.
 */
class DetailValidateFunc implements rx.functions.Func1 {
    final DetailPresenter presenter;

    DetailValidateFunc(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        return validateDetail((DetailEntity) o);
    }

    public Boolean validateDetail(DetailEntity detailEntity) {
        Boolean success = ErrorHandler.isSuccess(detailEntity.getCode());
        if (!success) {
            presenter.getPresenter().showMessage(detailEntity.getMsg());
        }
        // A successful code with a null payload is dropped without any message. The stream still
        // completes, so the refresh indicator still stops.
        return success && detailEntity.getSuccessInfo() != null;
    }

}
