/*
 * Observer for a comment submission: a response makes CommentPresenter2 reload the comment list,
 * and completion or error clears the submitting flag so another submit can start.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class CommentSubmitSubscriber implements Observer {

    final CommentPresenter presenter;

    CommentSubmitSubscriber(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        handleSubmitResult((CommentEntity) object);
    }

    @Override
    public void onCompleted() {
        presenter.getPresenter().finishLoading();
        presenter.submitting = false;
    }

    @Override
    public void onError(Throwable e) {
        presenter.getPresenter().finishRefreshing();
        ErrorHandler.handleError(e);
        presenter.submitting = false;
    }

    public void handleSubmitResult(CommentEntity entity) {
        // The response body is not read; any response that gets through the filter triggers the
        // refresh.
        presenter.getPresenter().refreshComments();
    }
}
