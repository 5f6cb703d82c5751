/*
 * Routes the title bar's left navigation tap to the presenter's back handling.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import com.zw.yixi.weiget.TitleBarCallback;

class ApplyTitleBarListener extends TitleBarCallback {

    final ApplyFragment view;

    ApplyTitleBarListener(ApplyFragment view) {
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        view.getPresenter().onBackPressed();
    }
}
