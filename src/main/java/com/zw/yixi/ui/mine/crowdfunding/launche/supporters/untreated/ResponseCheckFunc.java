/*
 * Rx filter that lets only successful responses reach the subscriber. A failing code 10012 turns
 * off further paging; any other failing code shows the response message as a toast through the
 * presenter.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersEntity;

import rx.functions.Func1;

class ResponseCheckFunc implements Func1<SupportersEntity, Boolean> {

    final SupportersModel owner;

    ResponseCheckFunc(SupportersModel owner) {
        this.owner = owner;
    }

    @Override
    public Boolean call(SupportersEntity supportersEntity) {
        return checkResult(supportersEntity);
    }

    public Boolean checkResult(SupportersEntity supportersEntity) {
        int code = supportersEntity.getCode();
        Boolean forward = ErrorHandler.isSuccess(code);
        if (!forward) {
            if (code == 10012) {
                owner.moreAvailable = false;
            } else {
                owner.getPresenter().removeSupporter(supportersEntity.getMsg());
            }
        }
        // Returning false drops the response, so the subscriber's onNext never sees it and the
        // list stays as it was.
        return forward;
    }
}
