/*
 * Applies one list page to the model and view, and clears the loading flags when the request ends.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.Address;

import java.util.ArrayList;

class ListSubscriber implements rx.Observer {
    final ListModel model;
    final int page;

    ListSubscriber(ListModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(Object arr) {
        applyPage((ArrayList<Address>) arr);
    }

    @Override
    public void onCompleted() {
        // Also runs after ListCheckFunc dropped the page, so the flags are cleared however the
        // request ends.
        if (model.refreshing) {
            model.getPresenter().onRefreshComplete();
        }
        model.loading = false;
        model.refreshing = false;
    }

    @Override
    public void onError(Throwable e) {
        if (model.refreshing) {
            model.getPresenter().onRefreshError();
        }
        model.loading = false;
        model.refreshing = false;
        ErrorHandler.handleError(e);
    }

    public void applyPage(ArrayList<Address> addresses) {
        model.page = page;
        // A page shorter than 20 rows, such as 12, is taken as the last; 20 matches the size
        // ListApi.fetchPage asks for.
        if (addresses.size() < 20) {
            model.hasMore = false;
        }

        if (model.refreshing) {
            model.getPresenter().showFirstPage(addresses);
        } else {
            model.getPresenter().appendPage(addresses);
        }
    }
}
