/*
 * Acts as the filter step of the nickname update stream. A response passes when the error handler
 * accepts its code; otherwise its message goes to the presenter and the response is dropped.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import com.zw.yixi.api.ErrorHandler;

class NicknameCheckFunc implements rx.functions.Func1 {

    final NicknameModel model;

    NicknameCheckFunc(NicknameModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object e) {
        return checkResult((NicknameEntity) e);
    }

    public Boolean checkResult(NicknameEntity entity) {
        Boolean ok = ErrorHandler.isSuccess(entity.getCode());
        if (!ok) {
            // A dropped response never reaches the subscriber, so this call is what clears the
            // pending name and re-enables the save menu.
            model.getPresenter().showError(entity.getMsg());
        }
        return ok;
    }
}
