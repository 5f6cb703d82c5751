/*
 * Map step of the nickname stream: each response that passes the filter is replaced by its success
 * payload, a User.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import com.zw.yixi.entity.User;

class NicknameToUserFunc implements rx.functions.Func1 {

    final NicknameModel model;

    NicknameToUserFunc(NicknameModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object e) {
        return toUser((NicknameEntity) e);
    }

    public User toUser(NicknameEntity entity) {
        return entity.getSuccessInfo();
    }
}
