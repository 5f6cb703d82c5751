package com.zw.yixi.ui.mine.crowdfunding.follow;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;

/**
 * 关注项目Model
 */
class FollowModel extends BaseModel<FollowPresenter> {
    private Subscription subscription;
    int page;
    boolean loading;

    boolean refreshing;
    boolean hasMore = true;

    void loadFirstPage(int uid, String token) {
        load(uid, token, 1, true);
    }

    void loadNextPage(int uid, String token) {
        // page holds the last page that arrived, so the next request asks for page + 1.
        load(uid, token, page + 1, false);
    }

    private void load(int uid, String token, int page, boolean isRefresh) {
        // A request made while one is in flight is dropped, so scroll events cannot queue
        // duplicate pages. A refresh cuts the running request instead.
        if (isRefresh) {
            cancelLoad();
        }
        if (!loading) {
            loading = true;
            refreshing = isRefresh;
            subscription = FollowApi.fetchPage(uid, token, page)
                    .filter(new FollowResultFilter(this))
                    .subscribe(new FollowPageSubscriber(this, page));
        }
    }

    void cancelLoad() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            loading = false;
        }
    }

    boolean canLoadMore() {
        return hasMore;
    }
}
