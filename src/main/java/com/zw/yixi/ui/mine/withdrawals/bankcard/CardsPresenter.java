/*
 * Model for the card screen. It holds the paging, loading and deleting state and owns the Rx
 * subscriptions for the list and delete requests. Its subscribers and filters write the
 * package-visible fields directly and report through the controller, all on the main thread where
 * the observables deliver.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.ui.base.BaseModel;

class CardsPresenter extends BaseModel<CardsController> {

    /**
     * True while the running list request is a refresh; the subscriber reads it to choose between
     * replacing and appending.
     */
    boolean refreshing;
    private boolean selectMode;
    private boolean selectModeResolved;
    /**
     * Starts true; cleared by a page of fewer than 20 cards or by response code 10012.
     */
    boolean hasMore = true;
    boolean loading;
    boolean deleting;
    int currentPage;
    private rx.Subscription listSubscription;
    private rx.Subscription deleteSubscription;

    /**
     * Reads the select_mode extra once and caches it; without the extra the screen is in browse
     * mode.
     */
    boolean isSelectMode() {
        if (!selectModeResolved) {
            selectModeResolved = true;
            selectMode = getIntent().getBooleanExtra("select_mode", false);
        }
        return selectMode;
    }

    void refresh(int uid, String token) {
        requestCards(uid, token, 1, true);
    }

    void loadNextPage(int uid, String token) {
        // Requests the page after the last delivered one, e.g. page 3 after page 2 has loaded.
        requestCards(uid, token, currentPage + 1, false);
    }

    /**
     * A call made while a list request is in flight is dropped, not queued, so a pull refresh and
     * a scroll load never overlap; a refresh cuts the running request and replaces it.
     */
    private void requestCards(int uid, String token, int page, boolean refresh) {
        if (refresh) {
            // Cancelling clears loading, which is what lets the check below pass for a refresh.
            cancelListRequest();
        }
        if (!loading) {
            loading = true;
            refreshing = refresh;
            listSubscription = CardsApi.fetchCards(uid, token, page)
                .filter(new CardsResultFilter(this))
                .subscribe(new CardsPageSubscriber(this, page));
        }
    }

    void cancelListRequest() {
        if (listSubscription != null && !listSubscription.isUnsubscribed()) {
            listSubscription.unsubscribe();
            // loading is cleared only when a live subscription is cut; a finished one already
            // cleared it in its subscriber.
            loading = false;
        }
    }

    boolean canLoadMore() {
        return hasMore;
    }

    void deleteCard(int uid, String token, int id) {
        // A second delete while one is running is ignored.
        if (!deleting) {
            deleting = true;
            deleteSubscription = CardsApi.deleteCard(uid, token, id)
                .filter(new DeleteResultFilter(this))
                .subscribe(new DeleteSubscriber(this));
        }
    }

    void cancelDelete() {
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
            deleting = false;
            // A cut delete is reported as a delete error so the controller hides the waiting
            // dialog.
            getPresenter().onDeleteError();
        }
    }
}
