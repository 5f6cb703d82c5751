/*
 * Acts as an Rx filter for comment responses. It passes only those whose code ErrorHandler
 * accepts, and shows a failing response's message as a toast on the detail view.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.api.ErrorHandler;

class CommentErrorHandler implements rx.functions.Func1<CommentEntity, Boolean> {
    final CommentPresenter model;

    /**
     * 构造函数
     */
    CommentErrorHandler(CommentPresenter model) {
        this.model = model;
    }

    @Override
    public Boolean call(CommentEntity entity) {
        Boolean isSuccess = ErrorHandler.isSuccess(entity.getCode());
        if (!isSuccess) { model.getPresenter().showDetailToast(entity.getMsg()); }
        return isSuccess;
    }

}
