package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.api.ErrorHandler;

class InfoCheckFunc implements rx.functions.Func1 {

    final VerificationModel model;

    InfoCheckFunc(VerificationModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object obj) {
        return checkInfo((InfoEntity) obj);
    }

    /**
     * Returns the success flag; any other failure code shows the server message.
     */
    public Boolean checkInfo(InfoEntity info) {

        int code = info.getCode();
        Boolean success =  ErrorHandler.isSuccess(code) && info.getSuccessInfo() != null;

        // On code 10012, or a success without a record, the fill-in form is shown instead of the
        // state
        if (!success && (code == 10012 || ErrorHandler.isSuccess(code))) {
            this.model.getPresenter().showFillForm();
        } else if (!success) {
            this.model.getPresenter().getView().showMessage(info.getMsg());
        }

        return success;
    }
}
