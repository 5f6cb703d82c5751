/*
 * Used as the Rx filter step for list requests: it lets only success codes through and reports any
 * other code as a toast. A filtered-out response never reaches ListSubscriber.onNext, but
 * onCompleted still runs, which clears loading and ends a refresh.
 */
package com.zw.yixi.ui.crowdfunding;

import com.zw.yixi.api.ErrorHandler;

class ListFilterFunc implements rx.functions.Func1 {
    final CrowdfundingModel model;

    ListFilterFunc(CrowdfundingModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object data) {
        return checkResult((ListEntity) data);
    }

    public Boolean checkResult(ListEntity data) {
        int code = data.getCode();
        // ErrorHandler decides which codes count as success; passed is what the filter returns.
        Boolean passed = ErrorHandler.isSuccess(code);
        if (!passed) {
            // 返回码 10012 时不再加载更多
            if (code == 10012) {
                model.hasMore = false;
            }
            model.getPresenter().showError(data.getMsg());
        }
        return passed;
    }
}
