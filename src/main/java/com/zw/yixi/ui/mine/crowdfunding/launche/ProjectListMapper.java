/*
 * Filter predicate for list responses: a success passes on to ProjectListObserver, while a failure
 * returns false, so the page is dropped and only onCompleted follows.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class ProjectListMapper implements Func1<LauncheEntity, Boolean> {
    final ProjectModel model;

    ProjectListMapper(ProjectModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(LauncheEntity entity) {
        return checkResult(entity);
    }

    public Boolean checkResult(LauncheEntity entity) {
        int code = entity.getCode();
        boolean success = ErrorHandler.isSuccess(code);
        if (!success) {
            // Code 10012 clears hasMore without a toast; every other failure toasts the server
            // message.
            if (code == 10012) {
                model.hasMore = false;
            } else {
                model.getPresenter().showToast(entity.getMsg());
            }
        }
        return success;
    }
}
