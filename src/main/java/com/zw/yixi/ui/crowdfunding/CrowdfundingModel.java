package com.zw.yixi.ui.crowdfunding;

import rx.Subscription;
import com.zw.yixi.ui.base.BaseModel;

/**
 * Tracks paging state for the crowdfunding list and runs one network request at a time. refresh
 * and loadMore both go through requestPage, which does nothing while a request is in flight.
 * ListFilterFunc and ListSubscriber update loading, refreshing, hasMore and page as results
 * arrive, and report back through the presenter.
 */
public class CrowdfundingModel extends BaseModel<CrowdfundingPresenter> {
    boolean loading;
    boolean refreshing;
    /**
     * Starts true; set false when a page returns fewer than 20 items or when the filter sees code
     * 10012, and set true again by a refresh.
     */
    boolean hasMore = true;
    /**
     * The last page that arrived, written only on success, so a failed load-more asks for the same
     * page next time; it is 0 before any load.
     */
    int page;

    private Subscription subscription;

    void refresh() {
        // A running request (e.g. load-more) is cut so the reload from page 1 is not dropped.
        cancelRequest();
        refreshing = true;
        requestPage(1);
    }

    void loadMore() {
        requestPage(page + 1);
    }

    private void requestPage(final int page) {
        // The guard drops extra calls while loading is true, for example repeated scroll events
        // asking for the same next page.
        if (!loading) {
            loading = true;
            subscription = CrowdfundingRepository.fetchPage(page)
                    .filter(new ListFilterFunc(this))
                    .subscribe(new ListSubscriber(this, page));
        }
    }

    void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            loading = false;
            refreshing = false;
        }
    }

    boolean canLoadMore() {
        return hasMore;
    }
}
