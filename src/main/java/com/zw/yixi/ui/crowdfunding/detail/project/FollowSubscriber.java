/*
 * Finishes a favorite toggle: each reply that passed the filter flips the presenter's local
 * favorite state. Completion or error clears the model's favLoading flag, so the next tap is
 * accepted.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.api.ErrorHandler;

class FollowSubscriber implements rx.Observer {

    final DetailModel model;

    FollowSubscriber(DetailModel model) {
        this.model = model;
    }

    @Override public void onNext(Object object) {
        onFollowed(((FollowEntity) object));
    }

    @Override public void onCompleted() {
        model.getPresenter().hideFavLoading();
        model.favLoading = false;
    }

    @Override public void onError(Throwable e) {
        model.getPresenter().showFavError();
        ErrorHandler.handleError(e);
        model.favLoading = false;
    }

    public void onFollowed(FollowEntity entity) {
        model.getPresenter().toggleFavState();
    }
}
