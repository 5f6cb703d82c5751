/*
 * Filter predicate for the termination response: a failed code shows the server message through
 * showError and returns false, so the response is dropped and TerminateObserver gets only
 * onCompleted.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class TerminateMapper implements Func1<TerminationEntity, Boolean> {
    final ProjectModel model;

    TerminateMapper(ProjectModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(TerminationEntity terminationEntity) {
        return checkResult(terminationEntity);
    }

    public Boolean checkResult(TerminationEntity entity) {
        boolean success = ErrorHandler.isSuccess(entity.getCode());
        if (!success) {
            model.getPresenter().showError(entity.getMsg());
        }
        return success;
    }
}
