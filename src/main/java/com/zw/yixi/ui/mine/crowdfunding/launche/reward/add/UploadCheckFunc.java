/*
 * Filter step after the photo upload. A success code lets the upload result continue to the post;
 * any other code shows the server's message and drops the result, so no reward is posted.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.UploadEntity;

class UploadCheckFunc implements rx.functions.Func1<UploadEntity, Boolean> {
    final AddModel model;

    UploadCheckFunc(AddModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(UploadEntity entity) {
        return checkUpload(entity);
    }

    public Boolean checkUpload(UploadEntity entity) {
        Boolean result = ErrorHandler.isSuccess(entity.getCode());
        if (!result) {
            model.getPresenter().showUploadError(entity.getMsg());
        }
        return result;
    }
}
