/*
 * Holds the views of a plain update row and fills them from a Dynamic in bindData.
 * DynamicImagesViewHolder extends it and adds images. create inflates without attaching to the
 * parent, and the constructor looks up each view once, so rebinding a recycled row does no
 * lookups.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.weiget.AvatarView;

class DynamicViewHolder extends ItemHolder<Dynamic> {

    private AvatarView avatar;
    private TextView nickname;
    private TextView createTime;
    private TextView content;

    /**
     * @param parent parent
     */
    public static DynamicViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crowdfunding_detail_dynamic_item, parent, false);
        return new DynamicViewHolder(view);
    }

    /**
     * 构造函数
     */
    protected DynamicViewHolder(View itemView) {
        super(itemView);
        this.avatar = (AvatarView) itemView.findViewById(R.id.av_avatar);
        this.nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        this.createTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        this.content = (TextView) itemView.findViewById(R.id.tv_dynamic_content);
    }

    @Override
    protected void bindData(Fragment fragment, Dynamic dynamic) {
        // Clears the old drawable first so a recycled row doesn't show an earlier user's avatar
        // while the new image loads.
        avatar.setImageDrawable(null);
        ImageLoader.loadUrl(fragment, avatar, dynamic.getAvatar());
        nickname.setText(dynamic.getUsername());
        createTime.setText(dynamic.getCreatedTime());
        content.setText(dynamic.getContent());
    }
}
