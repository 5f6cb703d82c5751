/*
 * Filter predicate for the close response: a failed code shows the server message and returns
 * false, so RxJava's filter drops the response and CloseObserver then gets only onCompleted.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class CloseMapper implements Func1<CloseEntity, Boolean> {
    final ProjectModel model;

    CloseMapper(ProjectModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(CloseEntity closeEntity) {
        return checkResult(closeEntity);
    }

    public Boolean checkResult(CloseEntity entity) {
        boolean success = ErrorHandler.isSuccess(entity.getCode());
        if (!success) {
            model.getPresenter().showMessage(entity.getMsg());
        }
        return success;
    }
}
