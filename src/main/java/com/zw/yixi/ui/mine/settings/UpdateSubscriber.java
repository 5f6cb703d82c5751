/*
 * Consumes the filtered update response. onNext passes the version to the presenter, and both
 * onCompleted and onError end loading and clear the model's checkingUpdate flag so a later check
 * can start.
 */
package com.zw.yixi.ui.mine.settings;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.CheckUpdateEntity;

import rx.Observer;

class UpdateSubscriber implements Observer<CheckUpdateEntity> {
    final SettingsModel model;

    UpdateSubscriber(SettingsModel model) {
        this.model = model;
    }

    @Override public void onNext(CheckUpdateEntity entity) {
        handleUpdate(entity);
    }

    public void handleUpdate(CheckUpdateEntity entity) {
        model.getPresenter().handleVersion(entity.getSuccessInfo());
    }

    @Override public void onCompleted() {
        model.getPresenter().onCacheCleared();
        model.checkingUpdate = false;
    }

    /**
     * The error goes to ErrorHandler after loading is hidden.
     */
    @Override public void onError(Throwable e) {
        model.getPresenter().onUpdateFailed();
        ErrorHandler.handleError(e);
        model.checkingUpdate = false;
    }
}
