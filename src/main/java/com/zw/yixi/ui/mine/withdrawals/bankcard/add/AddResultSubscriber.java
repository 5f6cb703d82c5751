/*
 * Final observer of a submit. A response that passed the filter triggers the presenter's success
 * path. Completion or error hides the saving indicator and clears the model's loading flag, so
 * another job can start.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.ErrorHandler;

/**
 * 添加银行卡
 */

class AddResultSubscriber implements rx.Observer {

    final AddModel model;

    AddResultSubscriber(AddModel model) {
        this.model = model;
    }


    @Override
    public void onNext(Object data) {
        onAddSucceeded((AddEntity) data);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().hideSubmitLoading();
        model.loading = false;
    }

    @Override
    public void onError(Throwable e) {

        model.getPresenter().hideSubmitLoadingAfterError();
        ErrorHandler.handleError(e);
        model.loading = false;
    }

    public void onAddSucceeded(AddEntity entity) {
        model.getPresenter().onSubmitSuccess();
    }
}
