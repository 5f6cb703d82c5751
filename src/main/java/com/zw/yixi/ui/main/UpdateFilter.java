/*
 * Lets a check-update entity through only when ErrorHandler accepts its code and it carries
 * success info, so CheckUpdateSubscriber never sees a failed or empty response.
 */
package com.zw.yixi.ui.main;

import rx.functions.Func1;

import com.zw.yixi.entity.CheckUpdateEntity;
import com.zw.yixi.api.ErrorHandler;

class UpdateFilter implements Func1 {
    final MainModel model;

    UpdateFilter(MainModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object checkUpdateEntity) {
        return hasNewVersion((CheckUpdateEntity) checkUpdateEntity);
    }

    public Boolean hasNewVersion(CheckUpdateEntity data) {
        return ErrorHandler.isSuccess(
                data.getCode())
                && data.getSuccessInfo() != null;
    }
}
