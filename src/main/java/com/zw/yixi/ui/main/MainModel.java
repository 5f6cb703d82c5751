/*
 * Runs the network update check. The result from ApiClient passes through UpdateFilter to
 * CheckUpdateSubscriber. The subscription is kept so the check can be cancelled when the screen
 * pauses.
 */
package com.zw.yixi.ui.main;

import rx.Subscription;

import com.zw.yixi.network.ApiClient;
import com.zw.yixi.ui.base.BaseModel;

/**
 * Model
 */
public class MainModel extends BaseModel<MainPresenter> {
    boolean checking;
    private Subscription subscription;

    /**
     * checking blocks overlapping requests. The subscriber's onCompleted or onError, or
     * cancelUpdateCheck, clears it.
     */
    void checkUpdate() {
        if (!checking) {
            checking = true;
            subscription = ApiClient.checkUpdate()
                    .filter(new UpdateFilter(this))
                    .subscribe(new CheckUpdateSubscriber(this));
        }
    }

    void cancelUpdateCheck() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // The flag is cleared here as well, because an unsubscribed observer receives no
            // onCompleted or onError that would clear it.
            checking = false;
        }
    }
}
