/*
 * Routes the title bar's left (back) button to the presenter's back handling.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.weiget.TitleBarCallback;

/**
 * 众筹支持标题横幅点击事件
 */

class SupportTitleBarListener extends TitleBarCallback {

    final CrowdfundingSupportFragment fragment;

    SupportTitleBarListener(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        ((SupportPresenter) fragment.getPresenter()).onBackPressed();
    }
}
