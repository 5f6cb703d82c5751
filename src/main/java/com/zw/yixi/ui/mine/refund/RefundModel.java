package com.zw.yixi.ui.mine.refund;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;

class RefundModel extends BaseModel<RefundPresenter> {

    boolean refreshing;// A flag of refreshing the current page.
    boolean loading;// A flag of a request in progress.
    private Subscription subscription;

    int pageIndex;// Index of the last loaded page.
    boolean hasMore = true;

    void loadFirstPage(int uid, String hash) {
        requestPage(uid, hash, 1, true);
    }

    void loadNextPage(int uid, String hash) {
        // pageIndex moves only after a page arrives, so a failed page is requested again next
        // time.
        requestPage(uid, hash, pageIndex + 1, false);
    }

    /**
     * A call made while a request is in flight is dropped, so pull and scroll events can't stack
     * requests; a refresh replaces a running next-page request instead.
     */
    private void requestPage(int uid, String hash, int page,
                             boolean refresh) {
        if (refresh && loading && !refreshing) {
            cancelRequest();
        }
        if (!loading) {
            loading = true;
            // The subscriber reads this to choose between replacing and appending the list.
            refreshing = refresh;
            subscription = RefundRepository.fetchRefunds(uid, hash, page)
                    .filter(new RefundFilter(this))
                    .subscribe(new RefundSubscriber(this, page));
        }
    }

    void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        loading = false;
    }

    boolean canLoadMore() {
        return hasMore;
    }

}
