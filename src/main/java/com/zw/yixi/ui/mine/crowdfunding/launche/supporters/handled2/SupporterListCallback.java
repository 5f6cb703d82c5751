/*
 * Receives one handled-supporters response, records its paging in the loader, passes the rows to
 * the presenter, then ends the request on completion or error. It remembers the page it asked for
 * and stores that page only when data arrives, so a failed request leaves the previous page
 * number.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2;

import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersEntity;

class SupporterListCallback implements rx.Observer {

    final HandledSupportersLoader loader;
    final int page;

    SupporterListCallback(HandledSupportersLoader loader, int page) {
        this.loader = loader;
        this.page = page;
    }

    @Override
    public void onNext(Object o) {
        handleEntity((SupportersEntity) o);
    }

    @Override
    public void onCompleted() {
        // Also runs when the filter dropped the response, so the refresh header stops in either
        // case.
        loader.getPresenter().onRefreshFinished(loader.refreshing);
        loader.refreshing = false;
        loader.loading = false;
    }

    @Override
    public void onError(Throwable e) {
        // On error, the refresh header is stopped the same way as on completion.
        loader.getPresenter().onLoadMoreFinished(loader.refreshing);
        loader.refreshing = false;
        loader.loading = false;
    }

    public void handleEntity(SupportersEntity supportersEntity) {
        Supporter[] supporters = supportersEntity.getSuccessInfo();

        if (loader.refreshing) {
            // A refresh starts paging over. For example, a full page of 20 rows keeps hasMore
            // true, while 12 rows set it false below.
            loader.hasMore = true;
        }
        // a page shorter than the requested size is the last one
        if (supporters.length < 20) {
            loader.hasMore = false;
        }
        loader.page = page;
        loader.getPresenter().onSupportersLoaded(supporters, loader.refreshing);
    }
}
