package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;

public class DynamicModel extends BaseModel<DynamicPresenter> {

    private int fundraisId;
    /**
     * 是否在刷新中
     */
    boolean refreshing;
    /**
     * 是否有更多动态
     */
    boolean hasMore = true;
    /**
     * 当前页码
     */
    int page;
    /**
     * 是否在加载中
     */
    boolean loading;

    private Subscription subscription;

    /**
     * 获取当前动态所对应的众筹ID
     */
    int getFundraisId() {
        return fundraisId;
    }

    /**
     * @param fundraisId 要设置的 fundraisId
     */
    public void setFundraisId(int fundraisId) {
        this.fundraisId = fundraisId;
    }

    /**
     * 刷新动态
     */
    void refresh() {
        // Page 1 with refresh set, so the result replaces the list.
        load(1, true);
    }

    /**
     * 加载下一页内容
     */
    void loadMore() {
        load(page + 1, false);
    }

    /**
     * 加载内容
     */
    private void load(int page, boolean refresh) {
        // Calls made while a request is in flight are ignored, so repeated scroll events start
        // only one request. A refresh cuts the running request instead.
        if (refresh) {
            cancelLoad();
        }
        if (!loading) {
            loading = true;
            refreshing = refresh;
            // DynamicSubscriber stores the page once a result passes the error handler, so loadMore
            // asks for the page after the last one loaded.
            subscription = DynamicApi.fetchDynamics(getFundraisId(), page)
                    .filter(new DynamicErrorHandler(this))
                    .subscribe(new DynamicSubscriber(this, page));
        }
    }

    /**
     * 取消加载
     */
    void cancelLoad() {
        // Unsubscribes only a live subscription; a finished or missing one is left alone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        loading = false;
        refreshing = false;
    }

    /**
     * 判断是否可以加载更多
     */
    boolean canLoadMore() {
        return hasMore;
    }
}
