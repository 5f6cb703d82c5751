/*
 * Holds the paging state for the untreated supporter list and runs the fetch. requestPage starts a
 * request only when none is loading; a refresh first cuts any running one. Responses pass through
 * ResponseCheckFunc to SupportersSubscriber, which updates loadedPage, moreAvailable and the
 * loading flags.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.SupportersApi;

import rx.Subscription;

public class SupportersModel extends BaseModel<SupportersPresenter> {

    private int page;

    /** 是否在加载 */
    boolean loading;

    /** 是否在刷新 */
    boolean refreshing;

    /** 是否还有更多页 */
    boolean moreAvailable = true;

    /** 最后一次请求的数据的页码 */
    int loadedPage;

    /** 请求订阅对象, 用于取消请求 */
    private Subscription subscription;

    private int getPage() {
        return page;
    }

    /**
     * Stores the value that requestPage sends as the third fetch argument, ahead of the page
     * number.
     */
    public void setProjectId(int page) {
        this.page = page;
    }

    /**
     * 请求第一页
     */
    void loadPage(int uid, String token) {
        requestPage(uid, token, 1, true);
    }

    /**
     * 请求下一页
     */
    void loadNextPage(int uid, String token) {
        // Example: once page 2 has loaded, loadedPage is 2 and this requests page 3. loadedPage
        // changes only when a response reaches the subscriber.
        requestPage(uid, token, loadedPage + 1, false);
    }

    /**
     * 请求
     */
    private void requestPage(int uid, String token, int page, boolean refresh) {
        // While a request is running, a new page request is dropped rather than queued; a
        // refresh cuts the running request.
        if (refresh) {
            cancelRequest();
        }
        if (!loading) {
            loading = true;
            refreshing = refresh;
            subscription = SupportersApi.fetchUntreatedSupporters(uid, token, getPage(), page)
                    .filter(new ResponseCheckFunc(this))
                    .subscribe(new SupportersSubscriber(this, page));
        }
    }

    /**
     * 取消请求
     */
    void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            // The flags are reset here only when an active request was cut; a request that already
            // ended had its flags cleared by the subscriber.
            loading = false;
            refreshing = false;
        }
    }

    boolean hasMore() {
        return moreAvailable;
    }
}
