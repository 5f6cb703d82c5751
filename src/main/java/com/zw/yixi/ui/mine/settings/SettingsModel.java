package com.zw.yixi.ui.mine.settings;

import android.content.Context;

import com.zw.yixi.network.ApiClient;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

class SettingsModel extends BaseModel<SettingsPresenter> {
    /**
     * True while an update request is in flight. The subscriber clears it on completion or error,
     * and stopping the check clears it as well.
     */
    boolean checkingUpdate;

    private long cacheSize;
    private boolean cacheSizeLoaded;

    private Subscription updateSubscription;

    private long loadCacheSize(Context context) {
        this.cacheSize = ImageLoader.getCacheSize(context);
        return cacheSize;
    }

    /**
     * The cache size is measured once per model and then reused until the cache is cleared.
     */
    boolean hasCache(Context context) {
        if(!cacheSizeLoaded) {
            cacheSize = loadCacheSize(context);
            cacheSizeLoaded = true;
        }

        return cacheSize > 0;
    }

    long getCacheSize(Context context) {
        // Called only so the size is loaded on first use.
        hasCache(context);

        return cacheSize;
    }

    void clearCache(Context context) {
        cacheSizeLoaded = false;
        ImageLoader.clearCache(context, new CacheSizeCallback(this));
    }

    void resetUpdateState() {
        UserSession.logout();
    }

    void startUpdateCheck() {
        // Prevents a second request from starting while one is still running.
        if(!checkingUpdate) {
            checkingUpdate = true;

            updateSubscription = ApiClient.checkUpdate().filter(new UpdateFilter(this))
                .subscribe(new UpdateSubscriber(this));
        }
    }

    /**
     * Does nothing when no check was started or its subscription has already ended.
     */
    void stopUpdateCheck() {
        if(updateSubscription != null && !updateSubscription.isUnsubscribed()) {
            updateSubscription.unsubscribe();
            getPresenter().onUpdateFailed();
            checkingUpdate = false;
        }
    }
}
