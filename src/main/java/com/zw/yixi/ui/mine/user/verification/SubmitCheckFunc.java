/*
 * Filter step on the submit reply. It lets a reply through only when ErrorHandler accepts its
 * code; otherwise it hands the server message to the presenter, which shows it and closes the
 * dialog.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.api.ErrorHandler;

class SubmitCheckFunc implements rx.functions.Func1 {

    final VerificationModel model;

    SubmitCheckFunc(VerificationModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object obj) {
        return checkSubmit((SubmitEntity) obj);
    }

    public Boolean checkSubmit(SubmitEntity result) {
        Boolean success = ErrorHandler.isSuccess(result.getCode());
        if (!success) {
            model.getPresenter().onSubmitFailed(result.getMsg());
        }
        return success;
    }
}
