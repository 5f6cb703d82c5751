/*
 * Relays text submitted in the comment dialog to the fragment's comment presenter. That presenter
 * field is only set once initTabs has run.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import com.zw.yixi.ui.crowdfunding.detail.comment.CommentSubmitListener;

class DetailCommentListener implements CommentSubmitListener {

    final DetailFragment fragment;

    DetailCommentListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentSubmitted(String comment) {
        fragment.commentPresenter.sendComment(comment);
    }
}
