/*
 * Filters the merged detail and reward stream so that only successful responses pass. Failures are
 * shown as a toast through the presenter, except a reward response with code 10012, which is
 * dropped silently.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.BaseResponse;
import com.zw.yixi.ui.crowdfunding.RewardEntity;

class DetailErrorFilter implements rx.functions.Func1 {

    final DetailModel model;

    DetailErrorFilter(DetailModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object object) {
        return checkError(((BaseResponse) object));
    }

    public Boolean checkError(BaseResponse<? extends Object> entity) {
        int errorCode = entity.getCode();
        boolean success = ErrorHandler.isSuccess(errorCode);
        if (!success) {
            // Both conditions must hold for the failure to stay silent; a detail response carrying
            // 10012 still shows its message.
            if (errorCode != 10012
                || !(entity instanceof RewardEntity)) {
                model.getPresenter().showToast(entity.getMsg());
            }
        }
        return success;
    }
}
