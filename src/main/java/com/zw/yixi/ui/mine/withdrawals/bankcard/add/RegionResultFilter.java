/*
 * Stream filter for the region response. Items with a success code pass. For any other code, the
 * server message is shown through the presenter and the item is dropped.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.ErrorHandler;

/**
 * 地区
 **/

class RegionResultFilter implements rx.functions.Func1 {

    final AddModel model;

    RegionResultFilter(AddModel model) {
        this.model = model;
    }


    @Override
    public Object call(Object data) {
        return checkRegionResponse((RegionEntity) data);
    }

    public Boolean checkRegionResponse(RegionEntity entity) {
        Boolean valid = ErrorHandler.isSuccess(entity.getCode());
        if (!valid) {
            model.getPresenter().showRegionError(entity.getMsg());
        }
        return valid;
    }
}
