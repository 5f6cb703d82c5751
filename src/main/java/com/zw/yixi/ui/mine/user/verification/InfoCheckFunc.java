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
     * Returns the success flag; for any other failure code nothing is shown to the user here.
     */
    public Boolean checkInfo(InfoEntity info) {

        int code = info.getCode();
        Boolean success =  ErrorHandler.isSuccess(code);

        // On code 10012 the fill-in form is shown instead of the state
        if (!success && code == 10012) {
            this.model.getPresenter().showFillForm();
        }

        return success;
    }
}
