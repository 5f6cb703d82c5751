/*
 * Supplies the add-bank-card screen's presenter, fragment view and model to the base MVP activity,
 * each built by a protected factory method that makes a fresh instance.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.ui.base.BaseMvpFragment;

/**
 * 添加银行卡
 */

public class AddActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to findRestoredView, which returns a new AddPresenter on each call and can be
        // overridden by a subclass.
        return findRestoredView();
    }

    @Override
    protected BaseMvpFragment createView() {
        return createAddFragment();
    }

    @Override
    protected BaseModel createModel() {
        return createAddModel();
    }

    protected AddPresenter findRestoredView() {
        return new AddPresenter();
    }

    protected AddFragment createAddFragment() {
        return new AddFragment();
    }

    protected AddModel createAddModel() {
        return new AddModel();
    }
}
