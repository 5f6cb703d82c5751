/*
 * Sends the title bar's left button to the presenter's back handling; other buttons keep the base
 * callback's behavior.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import com.zw.yixi.weiget.TitleBarCallback;

/**
 * 关注项目标题监听器
 */
class FollowTitleBarListener extends TitleBarCallback {
    final FollowFragment fragment;

    FollowTitleBarListener(FollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        fragment.getPresenter().onBackPressed();
    }
}
