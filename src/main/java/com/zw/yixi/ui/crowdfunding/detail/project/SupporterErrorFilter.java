/*
 * Passes only successful supporter pages. Code 10012 ends paging and calls showLoginRequired; any
 * other failure shows its message as a toast. Either way the subscriber never sees the failed
 * page, so supporterPage stays unchanged.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.api.ErrorHandler;

class SupporterErrorFilter implements rx.functions.Func1 {

    final DetailModel model;

    SupporterErrorFilter(DetailModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object object) {
        return checkSupportersError(((SupporterEntity) object));
    }

    public Boolean checkSupportersError(SupporterEntity entity) {
        int errorCode = entity.getCode();
        boolean success = ErrorHandler.isSuccess(errorCode);
        if (!success) {
            if (errorCode == 10012) {
                model.hasMoreSupporters = false;
                model.getPresenter().showLoginRequired();
            } else {
                model.getPresenter().showError(entity.getMsg());
            }
        }
        return success;
    }
}
