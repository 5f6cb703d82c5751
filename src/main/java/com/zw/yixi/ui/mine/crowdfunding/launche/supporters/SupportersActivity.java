/*
 * Hosts the supporters screen by giving its base activity a presenter, a fragment view and a
 * params model. Each of the three create overrides delegates to a protected factory that returns
 * the concrete type.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class SupportersActivity extends BaseMvpActivity {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected BaseMvpFragment createView() {
        return newView();
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    /**
     * The narrower return types let a subclass supply its own presenter, view or model while the
     * overrides above keep the base signatures.
     */
    protected SupportersPresenter newPresenter() {
        return new SupportersPresenter();
    }

    protected SupportersFragment newView() {
        return new SupportersFragment();
    }

    protected SupportersParams newModel() {
        return new SupportersParams();
    }
}
