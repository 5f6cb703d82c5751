/*
 * Decides which update responses reach UpdateSubscriber: only a success code with non-null version
 * info passes.
 */
package com.zw.yixi.ui.mine.settings;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.CheckUpdateEntity;

import rx.functions.Func1;

class UpdateFilter implements Func1<CheckUpdateEntity, Boolean> {
    final SettingsModel model;

    UpdateFilter(SettingsModel model) {
        this.model = model;
    }

    @Override public Boolean call(CheckUpdateEntity entity) {
        return shouldShowUpdate(entity);
    }

    /**
     * A failed code shows the server message as a toast; a success without info is dropped
     * silently, so only onCompleted runs.
     */
    public Boolean shouldShowUpdate(CheckUpdateEntity entity) {
        Boolean errorOne = ErrorHandler.isSuccess(entity.getCode());
        if(!errorOne) {
            model.getPresenter().showMessage(entity.getMsg());
        }
        return errorOne && entity.getSuccessInfo() != null;
    }
}
