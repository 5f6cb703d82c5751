/*
 * Passes only successful favorite replies. A failure's message goes to the parent fragment's toast
 * through showMessage, not to the project view.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.api.ErrorHandler;

class FollowErrorFilter implements rx.functions.Func1 {

    final DetailModel model;

    FollowErrorFilter(DetailModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object object) {
        return checkFollowError(((FollowEntity) object));
    }

    public Boolean checkFollowError(FollowEntity entity) {
        boolean success = ErrorHandler.isSuccess(entity.getCode());
        if (!success) {
            model.getPresenter().showMessage(entity.getMsg());
        }
        return success;
    }
}
