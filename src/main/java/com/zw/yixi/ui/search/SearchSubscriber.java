/*
 * Receives the successful search responses that pass the filter. It pushes the rows to the
 * presenter, records the page just loaded and whether a full page arrived, and clears the loader's
 * loading flag on completion or error.
 */
package com.zw.yixi.ui.search;

import rx.Observer;

import com.zw.yixi.api.ErrorHandler;

class SearchSubscriber implements Observer<SearchEntity> {

    final SearchLoader loader;

    final boolean append;

    final int page;

    SearchSubscriber(SearchLoader loader, boolean append, int page) {
        this.loader = loader;
        this.append = append;
        this.page = page;
    }

    @Override
    public void onCompleted() {
        loader.getPresenter().onLoadCompleted(append);
        // Reset after notifying the presenter, so a new search can start once this request ends.
        loader.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        loader.getPresenter().onLoadFailed(append);
        ErrorHandler.handleError(e);
        loader.loading = false;
    }

    @Override
    public void onNext(SearchEntity searchEntity) {
        onResult(searchEntity);
    }

    public void onResult(SearchEntity results) {
        Result[] resultArray = results.getSuccessInfo();
        // A full page of 20 means more may follow, while 7 rows ends paging; an exact final page
        // of 20 costs one extra request.
        loader.hasMore = resultArray.length == 20;
        loader.getPresenter().showResults(resultArray, append);
        // Stored after the rows are shown, so loadNextPage asks for the page after this one.
        loader.page = page;
    }
}
