/*
 * Receives the update-check result. Each entity that passed UpdateFilter has its success info
 * handed to the presenter as a version. Completion, or an error after ErrorHandler has seen it,
 * clears the model's checking flag so a later check can start.
 */
package com.zw.yixi.ui.main;

import rx.Observer;

import com.zw.yixi.entity.CheckUpdateEntity;
import com.zw.yixi.api.ErrorHandler;

class CheckUpdateSubscriber implements Observer {
    final MainModel model;

    CheckUpdateSubscriber(MainModel model) {
        this.model = model;
    }

    @Override
    public void onNext(Object data) {
        onUpdateReceived((CheckUpdateEntity) data);
    }

    @Override
    public void onCompleted() {
        model.checking = false;
    }

    @Override
    public void onError(Throwable e) {
        ErrorHandler.handleError(e);
        model.checking = false;
    }

    public void onUpdateReceived(CheckUpdateEntity data) {
        model.getPresenter().handleVersion(data.getSuccessInfo());
    }
}
