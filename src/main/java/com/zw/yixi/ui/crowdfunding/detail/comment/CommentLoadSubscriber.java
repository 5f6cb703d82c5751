/*
 * Receives the filtered comment page for one requested page number, records paging state on the
 * CommentPresenter model and passes the comments to CommentPresenter2 for display.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class CommentLoadSubscriber implements Observer {

    final CommentPresenter presenter;
    final int page;

    CommentLoadSubscriber(CommentPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onNext(Object object) {
        handleComments((CommentsEntity) object);
    }

    @Override
    public void onCompleted() {
        // Completion and error both end the load. loading and isRefresh are cleared after the view
        // is told, so finishRefresh still sees whether this load was a refresh.
        presenter.getPresenter().finishRefresh(presenter.isRefresh);
        presenter.loading = false;
        presenter.isRefresh = false;
    }

    @Override
    public void onError(Throwable e) {
        presenter.getPresenter().finishRefreshOnError(presenter.isRefresh);
        ErrorHandler.handleError(e);
        presenter.loading = false;
        presenter.isRefresh = false;
    }

    public void handleComments(CommentsEntity entity) {
        Comment[] comments = entity.getSuccessInfo();
        // A refresh turns paging back on before the size check, and then a page shorter than 20
        // marks the end: 20 items keep hasMore true, while 7 set it false.
        if (presenter.isRefresh) {
            presenter.hasMore = true;
        }
        if (comments.length < 20) {
            presenter.hasMore = false;
        }
        presenter.currentPage = page;
        presenter.getPresenter().updateComments(comments, presenter.isRefresh);
    }
}
