/*
 * Callback through which the comment dialog hands non-empty comment text to its host.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

public interface CommentSubmitListener {

    void onCommentSubmitted(String comment);
}
