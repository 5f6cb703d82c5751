/*
 * Holds the state for the detail screen's two network calls. It reads order id, order type and
 * handle mode from the launching Intent on first use and caches them. It starts a detail fetch or
 * a handle submit only while no request is running. Each pipeline drops invalid responses in a
 * filter and reports through a subscriber that clears the flag on completion or error.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;

/**
 * Model for the detail screen. One loading flag guards both requests. A running detail load blocks
 * a handle submit, and the reverse, until a subscriber or a cancel clears the flag.
 */
class DetailPresenter extends BaseModel<DetailPage> {
    private Subscription detailSubscription;
    private Subscription handleSubscription;
    /**
     * Package-private so that DetailSubscriber and HandleSubscriber can clear it when their stream
     * ends.
     */
    boolean loading;
    private int orderId;
    private int orderType;
    private boolean handleMode;
    private boolean handleLoaded;

    private int getOrderId() {
        // Zero means not read yet. If the extra is absent, 0 is returned and the Intent is read
        // again on the next call.
        if (orderId == 0) {
            orderId = getIntent().getIntExtra("order_id", 0);
        }

        return orderId;
    }

    private int getOrderType() {
        if (orderType == 0) {
            orderType = getIntent().getIntExtra("order_type", 0);
        }
        return orderType;
    }

    final boolean isHandleMode() {
        // A separate flag marks the value as loaded, because false is a valid cached result and
        // cannot act as the unread marker.
        if (!handleLoaded) {
            handleMode = getIntent().getBooleanExtra("handle_mode", false);
            handleLoaded = true;
        }

        return handleMode;
    }

    void loadDetail(int uid, String token) {
        // A call made while any request is in flight is dropped without notice. The caller gets no
        // error and no queued retry.
        if (!loading) {
            loading = true;
            detailSubscription = DetailApi.fetchDetail(uid, token, getOrderId(), getOrderType())
                    .filter(new DetailValidateFunc(this))
                    .subscribe(new DetailSubscriber(this));
        }
    }

    void cancelDetailRequest() {
        if (detailSubscription != null && !detailSubscription.isUnsubscribed()) {
            // The flag is cleared only when a live subscription is actually cancelled. If the
            // stream already ended, its subscriber has cleared it.
            detailSubscription.unsubscribe();
            loading = false;
        }
    }

    void submitHandle(int uid, String token, String title, String company, String number) {
        if (!loading) {
            loading = true;
            handleSubscription = HandleOrderRequest.requestHandleOrder(uid, token, title, company, number)
                    .filter(new HandleValidateFunc(this))
                    .subscribe(new HandleSubscriber(this, title));
        }
    }

    void cancelHandleRequest() {
        if (handleSubscription != null && !handleSubscription.isUnsubscribed()) {
            handleSubscription.unsubscribe();
            // Closes the loading dialog that submitHandle opened, because a cancelled stream never
            // reaches HandleSubscriber to close it.
            getPresenter().dismissLoadingOnError();
            loading = false;
        }
    }
}
