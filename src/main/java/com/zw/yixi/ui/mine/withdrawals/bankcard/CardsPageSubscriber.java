/*
 * Receives one page of cards, updates the model's paging state and passes the cards to the
 * controller, then clears the loading flags when the stream ends. Responses rejected by
 * CardsResultFilter skip onNext but still reach onCompleted, so the flags are cleared either way.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.api.ErrorHandler;

class CardsPageSubscriber implements rx.Observer {

    final CardsPresenter presenter;
    final int page;

    CardsPageSubscriber(CardsPresenter presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override public void onNext(Object object) {
        handleCards((CardsEntity) object);
    }

    @Override public void onCompleted() {
        // refreshing is read before it is reset, since the controller needs it to decide on
        // finishRefresh.
        presenter.getPresenter().onLoadComplete(presenter.refreshing);
        presenter.refreshing = false;
        presenter.loading = false;
    }

    @Override public void onError(Throwable e) {
        presenter.getPresenter().onLoadError(presenter.refreshing);
        ErrorHandler.handleError(e);
        // Flags are cleared after the controller has read refreshing, as in onCompleted.
        presenter.refreshing = false;
        presenter.loading = false;
    }

    public void handleCards(CardsEntity cardsEntity) {
        Card[] cards = cardsEntity.getSuccessInfo();
        // A refresh starts paging over, so hasMore is reset before the size check; a refresh
        // returning 20 cards leaves it true, one returning 7 sets it false.
        if (presenter.refreshing) {
            presenter.hasMore = true;
        }
        if (cards.length < 20) {
            presenter.hasMore = false;
        }

        presenter.getPresenter().showCards(cards, presenter.refreshing, presenter.hasMore);

        // currentPage advances only when a page is delivered, so after a failure loadNextPage asks
        // for the same page again.
        presenter.currentPage = page;
    }
}
