/*
 * Receives the size that ImageLoader reports after clearing and forwards it to the presenter,
 * which shows it and hides loading.
 */
package com.zw.yixi.ui.mine.settings;

import com.zw.yixi.network.SizeCallback;

class CacheSizeCallback implements SizeCallback {
    final SettingsModel model;

    CacheSizeCallback(SettingsModel model) {
        this.model = model;
    }

    @Override public void onSizeReady(long size) {
        model.getPresenter().showCacheSize(size);
    }
}
