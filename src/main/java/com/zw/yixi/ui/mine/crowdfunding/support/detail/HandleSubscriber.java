package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.api.ErrorHandler;

/**
 * Receives the result of a handle submit. On success it posts the supporter-removal event using
 * the title given at subscribe time. When the stream ends it closes the loading dialog and clears
 * the shared loading flag.
 */
class HandleSubscriber implements rx.Observer {
    final DetailPresenter presenter;
    final String title;

    HandleSubscriber(DetailPresenter presenter, String title) {
        this.presenter = presenter;
        this.title = title;
    }

    @Override
    public void onNext(Object o) {
        onHandleResult((HandleEntity) o);
    }

    @Override
    public void onCompleted() {
        presenter.getPresenter().dismissLoadingOnSuccess();
        presenter.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed before the error is handled, so the UI is released even if error
        // handling does not return normally.
        presenter.getPresenter().dismissLoadingOnError();
        ErrorHandler.handleError(e);
        presenter.loading = false;
    }

    public void onHandleResult(HandleEntity result) {
        String handlerId = title;
        presenter.getPresenter().notifySupportersChanged(handlerId);
    }

}
