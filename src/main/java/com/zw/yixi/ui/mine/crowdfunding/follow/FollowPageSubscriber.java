/*
 * Handles one page response: records the page, updates whether more pages exist, and hands the
 * projects to the presenter as a replacement or an append.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import com.zw.yixi.api.ErrorHandler;

/**
 * 关注项目的某一页响应处理订阅器
 */
class FollowPageSubscriber implements rx.Observer {
    final FollowModel model;
    final int page;

    FollowPageSubscriber(FollowModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(Object o) {
        FollowEntity result = (FollowEntity) o;
        handleResult(result);
    }

    @Override
    public void onCompleted() {
        // Also runs when the filter dropped the response, so the loading flags are cleared either
        // way.
        model.getPresenter().onRefreshFinished(model.refreshing);
        model.loading = false;
        model.refreshing = false;
    }

    @Override
    public void onError(Throwable e) {
        model.getPresenter().onLoadMoreFinished(model.refreshing);
        ErrorHandler.handleError(e);
        model.loading = false;
        model.refreshing = false;
    }

    /**
     * 处理正确的结果数据
     *
     * @param result 结果数据
     */
    public void handleResult(FollowEntity result) {
        model.page = page;
        Project[] projects = result.getSuccessInfo();
        // A refresh re-enables paging first; then a short page, such as 12 items against 20,
        // disables it.
        if (model.refreshing) {
            model.hasMore = true;
        }
        if (projects.length < 20) {
            model.hasMore = false;
        }
        model.getPresenter().showProjects(projects, model.refreshing);
    }

}
