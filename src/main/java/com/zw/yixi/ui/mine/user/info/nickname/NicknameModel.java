/*
 * Runs the nickname update request and keeps its subscription so the presenter can cancel it.
 * Responses are filtered by result code, mapped to their User, and then handed to
 * NicknameSubscriber.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;

class NicknameModel extends BaseModel<NicknamePresenter> {

    private Subscription subscription;

    void submit(int uid, String hash, String name) {
        // A new submit overwrites the stored subscription, so cancel stops only the latest
        // request.
        subscription = NicknameApi.updateNickname(uid, hash, name)
                .filter(new NicknameCheckFunc(this))
                .map(new NicknameToUserFunc(this))
                .subscribe(new NicknameSubscriber(this));
    }

    void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
