package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersApi;

public class SupportersModel extends BaseModel<SupportersPresenter> {
    boolean hasMore = true;

    private int getPage() {
        return page;
    }

    public void setProjectId(int page) {
        this.page = page;
    }

    private int page;
    private Subscription subscription;
    boolean refreshing, requesting;
    int loadedPage;

    void loadFirstPage(int uid, String token) {
        requestSupporters(uid, token, 1, true);
    }

    void loadNextPage(int uid, String token) {
        // Asks for the page after the last one the subscriber accepted, not the last one
        // requested.
        requestSupporters(uid, token, loadedPage + 1, false);
    }

    /**
     * Only one request runs at a time. A page call made while requesting is true is dropped, not
     * queued; a refresh cuts the running request. The subscriber clears the flag on completion or
     * on error.
     */
    private void requestSupporters(int uid, String token, int requestPage, boolean refresh) {
        if (refresh) {
            cancelRequest();
        }
        if (!requesting) {
            requesting = true;
            refreshing = refresh;
            subscription = SupportersApi.fetchLovedSupporters(uid, token, getPage(), requestPage)
                    .filter(new ResultFilter(this)).subscribe(new SupportersSubscriber(this, requestPage));
        }
    }

    void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            requesting = false;
        }
    }

    boolean isHasMore() {
        return hasMore;
    }
}
