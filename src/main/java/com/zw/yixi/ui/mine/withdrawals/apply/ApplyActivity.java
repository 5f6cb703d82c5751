/*
 * Hosts the withdrawal-apply screen by giving the base MVP activity an ApplyPresenter, an
 * ApplyFragment and an ApplyModel.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class ApplyActivity extends BaseMvpActivity {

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
     * The newX methods return the concrete types, so a subclass can swap one part by overriding
     * them while the create overrides stay unchanged.
     */
    protected ApplyPresenter newPresenter() {
        return new ApplyPresenter();
    }

    protected ApplyFragment newView() {
        return new ApplyFragment();
    }

    protected ApplyModel newModel() {
        return new ApplyModel();
    }

}
