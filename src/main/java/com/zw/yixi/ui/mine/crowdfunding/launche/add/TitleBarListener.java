/*
 * Routes title bar taps: the right-hand menu button asks the presenter to submit the form, and the
 * left navigation button acts as a back press on the host activity.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.weiget.TitleBarCallback;

class TitleBarListener extends TitleBarCallback {

    final CrowdfundingAddFragment fragment;

    TitleBarListener(CrowdfundingAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick() {
        fragment.getPresenter().submitForm();
    }

    @Override
    public void onLeftClick() {
        fragment.getHostActivity().onBackPressed();
    }
}
