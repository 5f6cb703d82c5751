/*
 * Filter for the image-upload publish stream. It lets through only responses whose code
 * ErrorHandler accepts and shows the server message for any other response.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class ImageSuccessFilter implements Func1<DynamicEntity, Boolean> {

    final DynamicModel model;

    ImageSuccessFilter(DynamicModel model) {
        this.model = model;
    }

    @Override
    public Boolean call(DynamicEntity entity) {
        boolean success = ErrorHandler.isSuccess(entity.getCode());

        if (!success) {
            model.getPresenter().showError(entity.getMsg());
        }

        // Returning false drops the response, so onPublishSuccess is skipped but onCompleted still
        // runs.
        return success;
    }
}
