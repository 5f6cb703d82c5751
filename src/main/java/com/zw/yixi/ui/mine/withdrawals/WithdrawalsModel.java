/*
 * Runs the paged withdrawals requests and keeps the paging state. WithdrawalsSubscriber and
 * WithdrawalsResultFunc update that state as results arrive: whether a load is in flight, the last
 * page loaded, whether more pages exist and whether the current load is a refresh. A new load
 * starts only when isLoading is false. A first-page load cancels the running request before
 * checking.
 */
package com.zw.yixi.ui.mine.withdrawals;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;

class WithdrawalsModel extends BaseModel<WithdrawalsPresenter> {

    private Subscription subscription;

    boolean isLoading;

    /**
     * Last page delivered, set by WithdrawalsSubscriber; after page 1, loadNextPage asks for page
     * 2.
     */
    int currentPage;

    boolean hasMore = true;
    boolean isRefresh;

    void loadFirstPage(int uid, String hash) {
        load(uid, hash, 1, true);
    }

    void loadNextPage(int uid, String hash) {
        load(uid, hash, currentPage + 1, false);
    }

    private void load(int uid, String hash, int page, boolean isRefresh) {
        // A refresh cuts a running request and replaces it.
        if (isRefresh) {
            cancel();
        }
        // A next-page request made while another is in flight is dropped, not queued.
        if (!isLoading) {
            isLoading = true;
            this.isRefresh = isRefresh;
            subscription = WithdrawalsApi.fetchWithdrawals(uid, hash, page)
                    .filter(new WithdrawalsResultFunc(this))
                    .subscribe(new WithdrawalsSubscriber(this, page));
        }
    }

    void cancel() {
        // isLoading is cleared only when a live subscription is actually cut; a finished request
        // has already cleared it in its subscriber.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            isLoading = false;
        }
    }

    boolean hasMore() {
        return hasMore;
    }
}
