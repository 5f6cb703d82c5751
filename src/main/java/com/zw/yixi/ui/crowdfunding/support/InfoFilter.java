/*
 * Drops info responses whose code ErrorHandler does not accept as success, and shows the server
 * message as a toast. A dropped response never reaches InfoCallback.onNext, but completion still
 * follows.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class InfoFilter implements Func1<InfoEntity, Boolean> {
    final SupportModel model;

    InfoFilter(SupportModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(InfoEntity entity) {
        return checkInfo(entity);
    }

    public Boolean checkInfo(InfoEntity entity) {
        Boolean isSuccess = ErrorHandler.isSuccess(entity.getCode());
        if (!isSuccess) {
            model.getPresenter().showTitle(entity.getMsg());
        }
        return isSuccess;
    }
}
