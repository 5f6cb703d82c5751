package com.zw.yixi.ui.search;

import android.text.TextUtils;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BasePresenter;

class SearchPresenter extends BasePresenter<SearchFragment, SearchLoader> {

    @Override
    public void onPause() {
        getModel().cancel();
    }

    boolean canLoadMore() {
        return getModel().hasMore();
    }

    void search(String keyword) {
        // Empty or null keywords are ignored, so no loading indicator appears; so is a search
        // while the loader still runs a request, which it would drop.
        if (!TextUtils.isEmpty(keyword) && !getModel().loading) {
            getView().showLoading(R.string.searching);
            getModel().search(keyword);
        }
    }

    void loadMore() {
        getModel().loadNextPage();
    }

    void showError(String msg) {
        getView().showToast(msg);
    }

    void onLoadStateChanged(boolean append) {
        // No results for a new search: the old list goes.
        if (!append) {
            getView().showResults(new Result[0]);
        }
    }

    void onLoadCompleted(boolean append) {
        // Only a fresh search shows the loading indicator, so only a fresh search hides it; page
        // loads leave it alone.
        if (!append) {
            getView().hideLoading();
        }
    }

    void onLoadFailed(boolean append) {
        if (!append) {
            getView().hideLoading();
        }
    }

    /**
     * A fresh search replaces the list, and any later page is appended.
     */
    void showResults(Result[] results, boolean append) {
        if (!append) {
            getView().showResults(results);
        } else {
            getView().appendResults(results);
        }
    }

    void openDetail(Result result) {
        getView().openDetail(result);
    }
}
