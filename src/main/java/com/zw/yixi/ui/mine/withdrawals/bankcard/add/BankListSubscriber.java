/*
 * Final observer of the bank fetch. A response that passed BankResultFilter stores its data in the
 * model and opens the dialog. Completion or error hides the loading indicator and clears the
 * model's loading flag.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.ErrorHandler;

/**
 * 银行列表
 */

class BankListSubscriber implements rx.Observer {

    final AddModel model;

    BankListSubscriber(AddModel model) {
        this.model = model;
    }


    @Override
    public void onNext(Object data) {
        onBanksLoaded((BankEntity) data);
    }

    @Override
    public void onCompleted() {
        model.getPresenter().hideBankLoading();
        model.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().hideBankLoadingAfterError();
        ErrorHandler.handleError(e);
        model.loading = false;
    }

    public void onBanksLoaded(BankEntity entity) {
        model.banks = entity.getSuccessInfo();
        model.getPresenter().showBankDialog(model.banks);
    }
}
