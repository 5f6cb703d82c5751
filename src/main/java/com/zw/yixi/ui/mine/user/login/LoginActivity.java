/*
 * Supplies the login screen's presenter, fragment view and model to the MVP base activity. Each
 * comes from its own overridable factory method that builds a new instance.
 */
package com.zw.yixi.ui.mine.user.login;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class LoginActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        // findRestoredView builds a new LoginPresenter on every call, so each call here yields a
        // fresh presenter.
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

    protected LoginPresenter findRestoredView() {
        return new LoginPresenter();
    }

    protected LoginView newView() {
        return new LoginView();
    }

    protected LoginModel newModel() {
        return new LoginModel();
    }
}
