/*
 * Rx filter on the support list response: it passes results whose code ErrorHandler.isSuccess
 * accepts.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class SupportResultFilter implements Func1 {
    final SupportModel model;

    SupportResultFilter(SupportModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return checkResult((SupportEntity) o);
    }

    public Boolean checkResult(SupportEntity result) {
        int code = result.getCode();
        Boolean accepted = ErrorHandler.isSuccess(code);

        if (!accepted) {
            // A rejected 10012 code ends paging by clearing hasMore and shows no message; any
            // other rejected code shows the server message. Either way the item is dropped, so the
            // page number does not advance.
            if (code == 10012) {
                model.hasMore = false;
            } else {
                String message = result.getMsg();
                model.getPresenter().showError(message);
            }
        }

        return accepted;
    }
}
