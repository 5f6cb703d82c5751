/*
 * Acts as an Rx filter so only successful update responses reach DynamicSubscriber. A failing code
 * of 10012 only clears the model's hasMore, which stops scroll paging; any other failure shows its
 * message as a toast.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import com.zw.yixi.api.ErrorHandler;

class DynamicErrorHandler implements rx.functions.Func1<DynamicEntity, Boolean> {

    final DynamicModel model;

    /**
     * 构造函数
     */
    DynamicErrorHandler(DynamicModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(DynamicEntity entity) {
        int errorCode = entity.getCode();
        Boolean isSuccess = ErrorHandler.isSuccess(errorCode);
        if (!isSuccess) {
            if (errorCode == 10012) {
                model.hasMore = false;
            } else {
                model.getPresenter().showToast(entity.getMsg());
            }
        }
        return isSuccess;
    }

}
