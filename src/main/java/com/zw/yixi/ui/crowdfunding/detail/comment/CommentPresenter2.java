/*
 * Connects the comment list fragment, the comment model (CommentPresenter) and the enclosing
 * DetailFragment. It starts loads on resume, on pull and on scroll, and cancels the submit and
 * comment subscriptions on pause. Results go back to the fragment as a replacement or an append,
 * depending on whether a refresh is running. setDetailView must be called before sendComment and
 * the toast and loading helpers, which all use detailView.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.ui.crowdfunding.detail.DetailFragment;
import com.zw.yixi.user.UserSession;

public class CommentPresenter2 extends BasePresenter<CommentFragment, CommentPresenter> {

    private DetailFragment detailView;

    /**
     * @see com.zw.yixi.ui.base.BasePresenter#onPause()
     */
    @Override
    public void onPause() {
        getModel().cancelSubmit();
        getModel().unsubscribeComments();
    }

    /**
     * 发送评论
     */
    public void sendComment(String comment) {
        detailView.showWaitingDialog();
        getModel().submitComment(UserSession.getUid(), UserSession.getToken(), comment);
    }

    /**
     * @param detailView 要设置的 detailView
     */
    public void setDetailView(DetailFragment detailView) {
        this.detailView = detailView;
    }

    void showDetailToast(String msg) {
        detailView.showToast(msg);
    }

    void finishLoading() {
        detailView.hideLoading();

    }

    void finishRefreshing() {
        detailView.hideLoading();
    }

    void refreshComments() {
        // Switches the detail page to the comment tab before page one is reloaded.
        detailView.showCommentTab();
        getModel().refresh();
    }

    @Override
    protected void onResume() {
        getView().autoRefresh();
    }

    /**
     * loadFirstPage.
     */
    void loadFirstPage() {
        getModel().refresh();
    }

    /**
     * 显示提示文字
     */
    void showToast(String msg) {
        getView().showToast(msg);
    }

    /**
     * The pull header is only open during a refresh, so only then is it closed.
     */
    void finishRefresh(boolean refreshing) {
        if (refreshing) {
            getView().completeRefresh();
        }
    }

    void finishRefreshOnError(boolean refreshing) {
        if (refreshing) {
            getView().completeRefresh();
        }
    }

    /**
     * A refresh replaces the shown comments through setComments; any other load appends its page.
     */
    void updateComments(Comment[] comments, boolean refreshing) {
        if (refreshing) {
            getView().setComments(comments);
        } else {
            getView().appendComments(comments);
        }
    }

    /**
     * 是否有更多评论
     */
    boolean hasMore() {
        return getModel().hasMore();
    }

    /**
     * 加载下一页
     */
    void loadNextPage() {
        getModel().loadMore();
    }
}
