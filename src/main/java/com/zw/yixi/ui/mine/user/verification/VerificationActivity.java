/*
 * Supplies the presenter, view fragment and model for the verification screen through the create
 * hooks of BaseMvpActivity. Each hook delegates to a protected factory that builds a new instance,
 * so a subclass can replace any one of them.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class VerificationActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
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

    protected VerificationPresenter findRestoredView() {
        return new VerificationPresenter();
    }

    protected VerificationView newView() {
        return new VerificationView();
    }

    protected VerificationModel newModel() {
        return new VerificationModel();
    }
}
