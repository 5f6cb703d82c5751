/*
 * Forwards a row tap to the holder's current callback with its last bound project; without a
 * callback the tap does nothing.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import android.view.View;

/**
 * 关注项目被点击监听器
 */
class FollowItemClickListener implements View.OnClickListener {
    final FollowViewHolder holder;

    FollowItemClickListener(FollowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onProjectClick(holder.project);
        }
    }
}
