/*
 * Routes the title bar's left click to the supporters presenter's onBackPressed, going through the
 * fragment that registers this listener in onActivityCreated.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import com.zw.yixi.weiget.TitleBarCallback;

class SupportersTitleBarListener extends TitleBarCallback {

    final SupportersFragment view;

    SupportersTitleBarListener(SupportersFragment view) {
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        view.getPresenter().onBackPressed();
    }
}
