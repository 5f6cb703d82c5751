/*
 * Hosts the withdrawals screen by filling BaseMvpActivity's three factory hooks. Each hook
 * delegates to an overridable method that builds a fresh WithdrawalsPresenter, WithdrawalsFragment
 * or WithdrawalsModel.
 */
package com.zw.yixi.ui.mine.withdrawals;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class WithdrawalsActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        // Returns the new presenter built by findRestoredView; nothing saved is looked up here.
        return findRestoredView();
    }

    @Override
    protected BaseMvpFragment createView() {
        return newView();
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected WithdrawalsPresenter findRestoredView() {
        return new WithdrawalsPresenter();
    }

    protected WithdrawalsFragment newView() {
        return new WithdrawalsFragment();
    }

    protected WithdrawalsModel newModel() {
        return new WithdrawalsModel();
    }
}
