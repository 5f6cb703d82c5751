/*
 * Holds list paging state and the three running requests. refresh and loadMore go through
 * fetchPage, whose stream is checked by ProjectListMapper and applied by ProjectListObserver, and
 * those two update pageIndex, hasMore and the flags here. terminate and close run separate
 * streams, and each cancel method unsubscribes its request only if it is still running.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

class ProjectModel extends BaseModel<ProjectPresenter> {
    /**
     * Last page applied; it is 0 until the first successful page, so a loadMore with nothing
     * loaded asks for page 1.
     */
    int pageIndex;
    boolean refreshing;
    boolean loading;
    /**
     * Stays false until a page arrives, so canLoadMore reports false before the first successful
     * refresh.
     */
    boolean hasMore;

    private Subscription listSubscription;
    private Subscription terminateSubscription;
    private Subscription closeSubscription;

    void refresh(int uid, String token) {
        // Cancel first: that clears loading, which would otherwise make fetchPage ignore this
        // page-1 request while an older page is still in flight.
        cancelFetch();
        refreshing = true;
        fetchPage(uid, token, 1);
    }

    void loadMore(int uid, String token) {
        fetchPage(uid, token, pageIndex + 1);
    }

    private void fetchPage(int uid, String token, int pageIndex) {
        // A second load started while one runs is ignored; the flag is cleared by the observer or
        // by cancelFetch.
        if (loading) {
            return;
        }
        loading = true;

        listSubscription = ProjectApi.fetchProjects
                (uid, token, pageIndex)
                .filter(new ProjectListMapper(this))
                .subscribe(new ProjectListObserver(this, pageIndex));
    }

    /**
     * 取消正在进行中的网络请求
     */
    void cancelFetch() {
        if (listSubscription != null && !listSubscription.isUnsubscribed()) {
            listSubscription.unsubscribe();
            loading = false;
            refreshing = false;
        }
    }

    boolean isHasMore() {
        return hasMore;
    }

    void terminate(int uid, String token, int projectId) {
        terminateSubscription = ProjectApi
                .terminateProject(uid, token, projectId)
                .filter(new TerminateMapper(this))
                .subscribe(new TerminateObserver(this));
    }

    /**
     * 取消正在进行的提前结束项目网络请求
     */
    void cancelTerminate() {
        if (terminateSubscription != null && !terminateSubscription.isUnsubscribed()) {
            // Unsubscribing stops the observer's callbacks, so the presenter is told directly to
            // hide the loading view.
            terminateSubscription.unsubscribe();
            getPresenter().onTerminateFailed();
        }
    }

    void close(int uid, String token, int projectId) {
        closeSubscription = ProjectApi
                .closeProject(uid, token, projectId)
                .filter(new CloseMapper(this))
                .subscribe(new CloseObserver(this));
    }

    /**
     * 取消正在进行的手动结束项目请求
     */
    void cancelClose() {
        if (closeSubscription != null && !closeSubscription.isUnsubscribed()) {
            closeSubscription.unsubscribe();
            getPresenter().onCloseFailed();
        }
    }
}
