/*
 * Filter step after the post. When ErrorHandler reports the code as success, the response passes
 * on. Otherwise the server's message is shown and the response is dropped, so SubmitSubscriber
 * never calls finishAfterSubmit for a failed post.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.api.ErrorHandler;

class ResultCheckFunc implements rx.functions.Func1<AddEntity, Boolean> {
    final AddModel model;

    ResultCheckFunc(AddModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(AddEntity entity) {
        return checkResult(entity);
    }

    public Boolean checkResult(AddEntity entity) {
        Boolean result = ErrorHandler.isSuccess(entity.getCode());
        if (!result) {
            model.getPresenter().showAddError(entity.getMsg());
        }
        return result;
    }
}
