/*
 * Holds paging state for the search: the keyword, the last page loaded, whether more pages exist,
 * and a loading flag. search restarts at page 1 and replaces rows, while loadNextPage asks for the
 * next page and appends. load ignores any call made while a request is in flight. The mapper and
 * subscriber update hasMore, page and loading as responses arrive.
 */
package com.zw.yixi.ui.search;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;

class SearchLoader extends BaseModel<SearchPresenter> {

    /**
     * Set only when a response reaches the subscriber, so a failed next-page load asks for the
     * same page number again.
     */
    int page;

    private String keyword;

    boolean hasMore = false;

    private Subscription subscription;

    boolean loading;

    private boolean append;

    boolean hasMore() {
        return hasMore;
    }

    void search(String keyword) {
        this.keyword = keyword;
        load(this.keyword, 1, false);
    }

    void loadNextPage() {
        load(keyword, page + 1, true);
    }


    private void load(String keyword, int page, boolean append) {
        if (!loading) {
            loading = true;
            // Remembered so that cancel can report a failure in the same mode as the request it
            // stops.
            this.append = append;
            subscription = SearchApi.search(keyword, page)
                    .filter(new SearchResultMapper(this, append))
                    .subscribe(new SearchSubscriber(this, append, page));
        }
    }

    void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // Clears the flag and tells the presenter, so a search loading indicator is hidden
            // when the screen pauses mid-request.
            loading = false;
            getPresenter().onLoadFailed(append);
        }
    }
}
