package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.api.ErrorHandler;

/**
 * Filter for handle results. A non-success code shows the server message as a toast and drops the
 * response, so no event is posted for a failed submit.
 */
class HandleValidateFunc implements rx.functions.Func1 {
    final DetailPresenter presenter;

    HandleValidateFunc(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object result) {
        return validateHandle((HandleEntity) result);
    }

    public Boolean validateHandle(HandleEntity handleEntity) {
        Boolean success = ErrorHandler.isSuccess(handleEntity.getCode());
        if (!success) {
            presenter.getPresenter().showError(handleEntity.getMsg());
        }
        return success;
    }

}
