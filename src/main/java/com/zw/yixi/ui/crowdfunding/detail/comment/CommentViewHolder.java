/*
 * Holds the views of one comment row, inflated from the update item layout, and fills them from a
 * Comment in bindData. create inflates the row without attaching it to the parent, as a ListView
 * adapter needs. The constructor looks up the avatar, nickname, time and content views once, so
 * rebinding a recycled row does no view lookups.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.weiget.AvatarView;

class CommentViewHolder extends ItemHolder<Comment> {

    private AvatarView avatar;
    private TextView nickname;
    private TextView createTime;
    private TextView content;

    /**
     * @param parent parent
     */
    public static CommentViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crowdfunding_detail_dynamic_item, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * 构造函数
     */
    protected CommentViewHolder(View itemView) {
        super(itemView);
        this.avatar = (AvatarView) itemView.findViewById(R.id.av_avatar);
        this.nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        this.createTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        this.content = (TextView) itemView.findViewById(R.id.tv_dynamic_content);
    }

    @Override
    protected void bindData(Fragment fragment, Comment comment) {
        // Clears the previous drawable first so a recycled row doesn't show an earlier user's
        // avatar while the new image loads.
        avatar.setImageDrawable(null);
        ImageLoader.loadUrl(fragment, avatar, comment.getAvatar());
        nickname.setText(comment.getUsername());
        createTime.setText(comment.getCreatedTime());
        content.setText(comment.getContent());
    }
}
