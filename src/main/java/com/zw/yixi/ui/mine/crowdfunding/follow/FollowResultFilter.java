/*
 * Lets only successful responses reach the page subscriber; a failure either stops paging or shows
 * the server message, depending on its code.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import com.zw.yixi.api.ErrorHandler;

/**
 * 关注列表结果过滤器
 */
class FollowResultFilter implements rx.functions.Func1 {
    final FollowModel model;

    FollowResultFilter(FollowModel model) {
        this.model = model;
    }

    @Override
    public Object call(Object o) {
        FollowEntity result = (FollowEntity) o;
        return checkResponse(result);
    }

    /**
     * 验证返回是否正确
     *
     * @param response 结果数据
     * @return 验证结果
     */
    public Boolean checkResponse(FollowEntity response) {
        int code = response.getCode();
        Boolean success = ErrorHandler.isSuccess(code);
        if (!success) {
            // 10012 时不再加载更多
            if (code == 10012) {
                model.hasMore = false;
            } else {
                // Other failures leave hasMore unchanged, so later scrolling can request the page
                // again.
                model.getPresenter().showError(response.getMsg());
            }
        }
        return success;
    }

}
