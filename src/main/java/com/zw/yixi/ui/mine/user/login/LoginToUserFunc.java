/*
 * Map step of the login stream: each response that passes the filter is replaced by its success
 * payload, a User.
 */
package com.zw.yixi.ui.mine.user.login;

import com.zw.yixi.entity.User;

class LoginToUserFunc implements rx.functions.Func1 {

    final LoginModel model;

    LoginToUserFunc(LoginModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object e) {
        return toUser((LoginEntity) e);
    }

    public User toUser(LoginEntity entity) {
        return entity.getSuccessInfo();
    }
}
