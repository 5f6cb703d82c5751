/*
 * Rx filter for comment-list responses: only successful responses reach the subscriber, and a
 * failure code is handled here as a side effect.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class CommentListFilter implements Func1 {

    final CommentPresenter presenter;

    CommentListFilter(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object object) {
        return checkResult((CommentsEntity) object);
    }

    public Boolean checkResult(CommentsEntity entity) {
        int code = entity.getCode();
        Boolean no_error = ErrorHandler.isSuccess(code);
        if (!no_error) {
            // Code 10012 only clears hasMore and shows no toast; every other failure shows the
            // server message through the comment presenter.
            if (code == 10012) {
                presenter.hasMore = false;
            } else {
                presenter.getPresenter().showToast(entity.getMsg());
            }
        }
        return no_error;
    }
}
