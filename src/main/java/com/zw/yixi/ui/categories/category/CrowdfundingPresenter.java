/*
 * Pages through one category's projects. refresh asks for page 1 and cancels any running request,
 * loadMore asks for the page after the last one shown, and only one request runs at a time. The
 * page subscriber and filter write page, hasMore, requesting and loading back into these fields.
 */
package com.zw.yixi.ui.categories.category;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

public class CrowdfundingPresenter extends BaseModel<CrowdfundingController> {
    private Subscription subscription;
    private int sid;
    boolean loading;
    int page;
    boolean hasMore = true;
    boolean requesting;

    public void setSid(int sid){
        this.sid = sid;
    }
    boolean canLoadMore() {
        return hasMore;
    }

    void refresh() {
        loadPage(1, true);
    }

    void loadMore() {
        // E.g. with page 2 shown, this asks for page 3, which starts at item 40.
        loadPage(page + 1, false);
    }

    private void loadPage(int pageNumber, boolean isRefresh) {
        // A refresh cuts a running request and replaces it.
        if (isRefresh) {
            unsubscribe();
        }
        if (requesting) {
            return;
        }
        requesting = true;
        loading = isRefresh;
        subscription = CrowdfundingRequest.fetchPage(sid,pageNumber)
          .filter(new CrowdfundingFilter(this, isRefresh))
          .subscribe(new CrowdfundingPageSubscriber(this, pageNumber));
    }

    void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            requesting = false;
        }
    }
}
