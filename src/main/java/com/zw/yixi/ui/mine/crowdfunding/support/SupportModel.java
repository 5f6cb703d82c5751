/*
 * Request state for the screen: the last loaded page, whether a page request or a receipt request
 * is running, and whether more pages exist. SupportPageSubscriber, ReceiptSubscriber and
 * SupportResultFilter write these package-visible fields back as requests finish. The two
 * Subscription fields let onPause cancel whatever is still running.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

@SuppressWarnings("WeakerAccess")
class SupportModel extends BaseModel<SupportPresenter> {
    /**
     * Last page that loaded successfully. It stays 0 until the first response, and a failed
     * request leaves it unchanged, so loadMore asks for the same next page again. For example,
     * after page 2 has loaded, loadMore requests page 3.
     */
    int page;
    boolean refreshing;
    boolean loading;
    boolean confirmingReceipt;

    private Subscription subscription;
    private Subscription receiptSubscription;

    boolean hasMore = true;

    void refresh(int userId, String token) {
        requestPage(userId, token, 1, true);
    }

    void loadMore(int userId, String token) {
        requestPage(userId, token, page + 1, false);
    }

    private void requestPage(int userId, String token, int page, boolean isRefreshing) {
        // Only one page request runs at a time. A load-more issued while loading is dropped, not
        // queued; a refresh cuts the running request. The subscriber clears the flag.
        if (isRefreshing) {
            cancelRequest();
        }
        if (!loading) {
            loading = true;
            refreshing = isRefreshing;
            subscription = SupportApi.fetchSupports(userId, token, page)
                    .filter(new SupportResultFilter(this))
                    .subscribe(new SupportPageSubscriber(this, page));
        }
    }

    void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // An unsubscribed request reaches no subscriber callback, so loading has to be cleared
            // here.
            loading = false;
        }
    }

    boolean hasMore() {
        return hasMore;
    }

    void confirmReceipt(int userId, String token, String orderId) {
        if (!confirmingReceipt) {
            confirmingReceipt = true;
            receiptSubscription = SupportApi.confirmReceipt(userId, token, orderId)
                    .filter(new ReceiptFilter(this))
                    .subscribe(new ReceiptSubscriber(this, orderId));
        }
    }

    void cancelReceipt() {
        if (receiptSubscription != null && !receiptSubscription.isUnsubscribed()) {
            receiptSubscription.unsubscribe();
            // The cancelled request will not reach ReceiptSubscriber, so the presenter is told
            // here to close the waiting dialog.
            getPresenter().onReceiptFailed();
            confirmingReceipt = false;
        }
    }
}
