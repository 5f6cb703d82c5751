/*
 * List adapter for comments that picks one of two row layouts: a comment with at least one image
 * gets the image holder, and every other comment gets the plain holder.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;
import com.zw.yixi.ui.base.ItemHolder;

import java.util.ArrayList;

class CommentAdapter extends BaseListAdapter {

    CommentAdapter(Fragment fragment, ArrayList dataList) {
        super(fragment, dataList);
    }

    @Override
    protected ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createCommentViewHolder(parent, position);
    }

    protected CommentViewHolder createCommentViewHolder(ViewGroup parent, int position) {
        CommentViewHolder viewHolder = null;
        // getItemViewType returns 1 only for comments whose image list is non-null and non-empty.
        if (getItemViewType(position) == 1) {
            viewHolder = ImageCommentViewHolder.createWithImages(parent);
        } else {
            viewHolder = CommentViewHolder.create(parent);
        }
        return viewHolder;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, 0 and 1, so that a
        // recycled row only goes to a holder of the matching type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        Comment comment = (Comment) getItem(position);
        ArrayList<String> images = comment.getFileImg();
        if (images != null && images.size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
