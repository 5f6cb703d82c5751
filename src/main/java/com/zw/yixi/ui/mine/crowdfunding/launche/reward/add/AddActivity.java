/*
 * Wires the add-reward screen's MVP parts together. Each of the three create hooks the base
 * activity calls hands off to a protected factory, so a subclass can override newPresenter,
 * newView or newModel to supply its own AddPresenter, AddView or AddModel.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class AddActivity extends BaseMvpActivity {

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

    protected AddPresenter newPresenter() {
        return new AddPresenter();
    }

    protected AddView newView() {
        return new AddView();
    }

    protected AddModel newModel() {
        return new AddModel();
    }
}
