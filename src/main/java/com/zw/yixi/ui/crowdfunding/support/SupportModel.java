/*
 * Holds the support screen's request state. It reads the project id and title from the launching
 * intent, runs the info and order requests through their filters and callbacks, and routes new
 * intents and address results to the presenter. One loading flag is shared by both requests, so a
 * call made while either one runs is ignored. The callbacks and the cancel methods clear that
 * flag.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.content.Intent;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.mine.address.list.ListResultHelper;

import rx.Subscription;

class SupportModel extends BaseModel<SupportPresenter> {
    boolean loading;
    private int projectId;
    private Subscription infoSubscription;
    private Subscription orderSubscription;

    CharSequence getTitle() {
        return getIntent().getCharSequenceExtra("title");
    }

    private int getProjectId() {
        // 0 doubles as "not yet read", so a missing extra is looked up again on each call.
        if (projectId == 0) {
            projectId = getIntent().getIntExtra("project_id", 0);
        }
        return projectId;
    }

    void loadInfo(int uid, String token) {
        if (!loading) {
            loading = true;
            infoSubscription = SupportApi.requestInfo(uid, token, getProjectId())
                    .filter(new InfoFilter(this))
                    .subscribe(new InfoCallback(this));
        }
    }

    void cancelInfo() {
        if (null != infoSubscription && !infoSubscription.isUnsubscribed()) {
            infoSubscription.unsubscribe();
            // Cleared here because an unsubscribed request never reaches its callback's completion
            // or error.
            loading = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        getPresenter().handleIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ListResultHelper.handleResult(requestCode, resultCode, data, new AddressCallback(this));
    }

    void submitOrder(int uid, String token, int goodsId, int type, int payment,
            double price, int number, String desc, int id) {
        if (!loading) {
            loading = true;
            orderSubscription = SupportApi.requestOrder(uid, token,
                    getProjectId(), goodsId, type, payment, price, number, desc, id)
                    .filter(new OrderFilter(this))
                    .subscribe(new OrderCallback(this));
        }
    }

    void cancelOrder() {
        if (null != orderSubscription && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
            // Unlike cancelInfo, a cancelled order also hides the loading view through
            // onOrderError.
            getPresenter().onOrderError();
            loading = false;
        }
    }
}
