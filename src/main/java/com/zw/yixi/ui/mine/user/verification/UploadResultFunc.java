/*
 * Combines the three upload replies, in positive, opposite, life order, into their file URLs. The
 * replies are checked in that order and only the first bad one is reported: a failing code shows
 * the server message, and a success without a payload shows the generic upload failure. Any
 * failure yields null, which SubmitRequestFunc turns into an empty stream, so no submit is sent.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.UploadEntity;

class UploadResultFunc implements rx.functions.Func3<UploadEntity, UploadEntity, UploadEntity, String[]> {

    final VerificationModel model;

    UploadResultFunc(VerificationModel model) {
        this.model = model;
    }

    @Override public String[] call(UploadEntity p, UploadEntity o, UploadEntity l) {

        String[] result = null;

        if (!ErrorHandler.isSuccess(p.getCode())) {
            model.getPresenter().onPhoneUploadError(p.getMsg());
        } else if (p.getSuccessInfo() == null) {
            model.getPresenter().onPhotoUploadFailed();
        } else if (!ErrorHandler.isSuccess(o.getCode())) {
            model.getPresenter().onPhoneUploadError(o.getMsg());
        } else if (o.getSuccessInfo() == null) {
            model.getPresenter().onPhotoUploadFailed();
        } else if (!ErrorHandler.isSuccess(l.getCode())) {
            model.getPresenter().onPhoneUploadError(l.getMsg());
        } else if (l.getSuccessInfo() == null) {
            model.getPresenter().onPhotoUploadFailed();
        } else {
            result = new String[] {
                    p.getSuccessInfo().getFileUrl(),
                    o.getSuccessInfo().getFileUrl(),
                    l.getSuccessInfo().getFileUrl() };
        }


        return result;
    }
}
