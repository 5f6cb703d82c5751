/*
 * Runs as an RxJava filter in the request chain. Only responses whose code ErrorHandler counts as
 * success pass on to RefundSubscriber. For any other code it first reports to the presenter, and
 * then the response is dropped.
 */
package com.zw.yixi.ui.mine.refund;

import com.zw.yixi.api.ErrorHandler;

class RefundFilter implements rx.functions.Func1 {

    final RefundModel model;

    RefundFilter(RefundModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object t) {
        return checkResult((RefundEntity) t);
    }

    public Boolean checkResult(RefundEntity entity) {
        final int errorCode = entity.getCode();
        Boolean result = ErrorHandler.isSuccess(errorCode);
        if (!result) {
            // 10012 is treated as the end of the records.
            if (errorCode == 10012) {
                // With hasMore cleared, canLoadMore turns false, so RefundScrollListener stops
                // asking for pages.
                model.hasMore = false;
                // The refreshing flag picks the text shown: an empty list gets the no-record text,
                // and a later page gets the end text.
                model.getPresenter().showRecordState(model.refreshing);
            } else {
                model.getPresenter().showError(entity.getMsg());
            }
        }
        return result;
    }

}
