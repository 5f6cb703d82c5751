/*
 * Filter step in the supporters request chain. Only responses whose code counts as success reach
 * the subscriber. On any other code it either marks the end of the list in the model or shows the
 * server message.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import rx.functions.Func1;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersEntity;

class ResultFilter implements Func1<SupportersEntity, Boolean> {

    final SupportersModel model;

    ResultFilter(SupportersModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(SupportersEntity supportersEntity) {
        return checkResult(supportersEntity);
    }

    public Boolean checkResult(SupportersEntity supportersEntity) {
        int code = supportersEntity.getCode();
        Boolean valid = ErrorHandler.isSuccess(code);
        if (!valid) {
            // code 10012 means there are no more entries to load
            if (code == 10012) {
                // This stops further scroll loads. A later refresh that succeeds sets hasMore back
                // to true.
                model.hasMore = false;
            } else {
                // Any other failure is shown to the user through the presenter, using the
                // response's own message.
                model.getPresenter().showMessage(supportersEntity.getMsg());
            }
        }
        return valid;
    }
}
