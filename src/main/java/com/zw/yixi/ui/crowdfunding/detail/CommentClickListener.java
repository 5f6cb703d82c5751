/*
 * Forwards a tap on the comment button to the detail fragment's presenter, which then opens the
 * comment-entry dialog.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import android.view.View;

class CommentClickListener implements View.OnClickListener{

    final DetailFragment fragment;

    CommentClickListener(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((DetailPresenter)fragment.getPresenter()).showCommentDialog();
    }
}
