/*
 * Title bar callback that routes the left navigation button to the presenter's onBackPressed.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarListener extends TitleBarCallback {
    final SupportFragment view;

    TitleBarListener(SupportFragment view) {
        this.view = view;
    }

    @Override
    public void onLeftClick() {
        view.getPresenter().onBackPressed();
    }
}
