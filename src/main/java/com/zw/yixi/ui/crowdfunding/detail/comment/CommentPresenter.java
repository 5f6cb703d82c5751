package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

/**
 * Model of the comment tab, since it extends BaseModel. It pages and submits comments and reports
 * back to CommentPresenter2.
 */
public class CommentPresenter extends BaseModel<CommentPresenter2> {

    private int projectId;

    /**
     * Last page that loaded successfully. It is 0 before the first load, so loadMore then asks for
     * page 1.
     */
    int currentPage;
    boolean hasMore = true;
    boolean loading;
    boolean isRefresh;
    boolean submitting;

    private Subscription loadSubscription;
    private Subscription submitSubscription;

    int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    void refresh() {
        loadComments(1, true); //加载第一页
    }

    void loadMore() {
        loadComments(currentPage + 1, false);
    }

    private void loadComments(int page, boolean isRefresh) {
        // Only one load runs at a time. A loadMore that arrives during a load is dropped, not
        // queued, and the subscriber clears the loading flag. A refresh cuts the running load.
        if (isRefresh) {
            unsubscribeComments();
        }
        if (!loading) {
            loading = true;
            this.isRefresh = isRefresh;
            loadSubscription = CommentApi.getComments(getProjectId(), page)
                    .filter(new CommentListFilter(this))
                    .subscribe(new CommentLoadSubscriber(this, page));
        }
    }

    void unsubscribeComments() {
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
            loading = false;
        }
    }

    boolean hasMore() {
        return hasMore;
    }

    void submitComment(int uid, String hash, String comment) {
        // The same one-at-a-time rule applies to submissions. CommentSubmitSubscriber clears the
        // submitting flag.
        if (!submitting) {
            submitting = true;
            submitSubscription = CommentApi.addComment(uid, hash, getProjectId(), comment)
                    .filter(new CommentErrorHandler(this))
                    .subscribe(new CommentSubmitSubscriber(this));
        }
    }

    void cancelSubmit() {
        if (submitSubscription != null && !submitSubscription.isUnsubscribed()) {
            submitSubscription.unsubscribe();
            submitting = false;
            getPresenter().finishLoading();
        }
    }
}
