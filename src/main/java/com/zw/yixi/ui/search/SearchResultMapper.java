/*
 * Acts as the filter between the API and the subscriber: only responses with a success code pass
 * on to SearchSubscriber. A failed response never reaches it, though loading is still cleared on
 * completion.
 */
package com.zw.yixi.ui.search;

import com.zw.yixi.api.ErrorHandler;

class SearchResultMapper implements rx.functions.Func1<SearchEntity, Boolean> {

    final SearchLoader loader;

    final boolean append;

    SearchResultMapper(SearchLoader loader, boolean append) {
        this.loader = loader;
        this.append = append;
    }

    @Override
    public Boolean call(SearchEntity entity) {
        return checkResponse(entity);
    }

    public Boolean checkResponse(SearchEntity entity) {
        int responseCode = entity.getCode();
        Boolean ok = ErrorHandler.isSuccess(responseCode);

        if (!ok) {
            // This code clears the list for a new search and stops further paging, with no error
            // shown; any other failure shows the server's message instead.
            if (responseCode == 10012) {
                loader.getPresenter().onLoadStateChanged(append);
                loader.hasMore = false;
            } else {
                loader.getPresenter().showError(entity.getMsg());
            }
        }

        return ok;
    }
}
