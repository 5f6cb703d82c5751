/*
 * Loads handled supporters page by page for one project and keeps the paging state that the
 * callbacks update: hasMore, the last loaded page, and the loading and refreshing flags. Requests
 * go through SupportersApi, then the response filter, then the list callback. The callback clears
 * loading when a request ends, and cancelRequest clears it when an active request is dropped.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersApi;

public class HandledSupportersLoader extends BaseModel<HandledSupportersPresenter> {

    /**
     * Starts true. A short page, or the filter seeing code 10012, sets it false, and only a
     * refresh sets it true again.
     */
    boolean hasMore = true;
    boolean refreshing;
    boolean loading;
    /**
     * The last page the callback stored. It stays 0 until the first page arrives, so loadNextPage
     * before then asks for page 1.
     */
    int page;
    private int projectId;
    private Subscription subscription;

    private int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    void loadFirstPage(int uid, String hash) {
        // Page 1 with refresh set. With size 20, the request offset is 0.
        requestPage(uid, hash, 1, true);
    }

    void loadNextPage(int uid, String hash) {
        requestPage(uid, hash, page + 1, false);
    }

    private void requestPage(int uid, String hash, int page, boolean refresh) {

        // Only one request runs at a time. A load-more call while one is in flight is dropped;
        // a refresh cancels the pending request and replaces it.
        if (refresh) {
            cancelRequest();
        }
        if (!loading) {

            loading = true;
            // Records which kind of request is running. The callbacks read it to choose between
            // replacing rows and appending them.
            refreshing = refresh;

            // Kept so cancelRequest can unsubscribe from it.
            subscription = SupportersApi.fetchHandledSupporters(uid, hash, getProjectId(),
                    page)
                    .filter(new SupporterResponseFilter(this))
                    .subscribe(new SupporterListCallback(this, page));
        }
    }

    void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            loading = false;
        }
    }

    boolean hasMore() {
        return hasMore;
    }
}
