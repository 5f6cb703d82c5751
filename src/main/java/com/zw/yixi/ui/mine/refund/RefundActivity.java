/*
 * Hosts the refund screen by giving the base MVP activity a new presenter, fragment view and
 * model; wiring them together is left to that base class.
 */
package com.zw.yixi.ui.mine.refund;

import com.zw.yixi.ui.base.BaseMvpActivity;

public class RefundActivity extends BaseMvpActivity<RefundPresenter,
        RefundFragment, RefundModel> {

    @Override
    protected RefundPresenter createPresenter() {
        return new RefundPresenter();
    }

    @Override
    protected RefundFragment createView() {
        return new RefundFragment();
    }

    @Override
    protected RefundModel createModel() {
        return new RefundModel();
    }

}
