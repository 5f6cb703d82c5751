/*
 * Filter step that lets only successful responses reach the list callback. For a failed response
 * it either marks that there are no more pages or shows the server's message, and returns false so
 * onNext is skipped.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersEntity;

class SupporterResponseFilter implements rx.functions.Func1 {

    final HandledSupportersLoader loader;

    SupporterResponseFilter(HandledSupportersLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object call(Object o) {
        return checkResponse((SupportersEntity) o);
    }

    public Boolean checkResponse(SupportersEntity supportersEntity) {
        int code = supportersEntity.getCode();
        // ErrorHandler decides success from the code alone.
        Boolean flag = ErrorHandler.isSuccess(code);
        if (!flag) {
            // 10012 only ends paging, any other code is shown to the user
            if (code == 10012) {
                loader.hasMore = false;
            } else {
                loader.getPresenter().showError(supportersEntity.getMsg());
            }
        }
        return flag;
    }
}
