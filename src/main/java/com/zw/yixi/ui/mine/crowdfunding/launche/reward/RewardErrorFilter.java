/*
 * Acts as the filter step in the reward fetch stream and passes only responses whose code
 * ErrorHandler accepts as success. Rejected responses never reach RewardPageSubscriber.onNext.
 * Code 10012 silently marks the model as having no more pages, and any other failure code shows
 * the response message through the presenter.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.ui.crowdfunding.RewardEntity;

class RewardErrorFilter implements rx.functions.Func1 {
    final RewardModel model;

    RewardErrorFilter(RewardModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        return checkResponse((RewardEntity) o);
    }

    public Boolean checkResponse(RewardEntity response) {
        int code = response.getCode();
        Boolean isSuccess = ErrorHandler.isSuccess(code);
        if (!isSuccess) {
            if (code == 10012) {
                model.hasMore = false;
            } else {
                model.getPresenter().showMessage(response.getMsg());
            }
        }
        return isSuccess;
    }
}
