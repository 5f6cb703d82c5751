/*
 * Supplies the password-change screen's presenter, fragment view and model by overriding the three
 * create hooks of the MVP activity base. Each hook delegates to a protected factory that returns
 * the concrete type, so a subclass can override one factory to supply a different instance.
 */
package com.zw.yixi.ui.mine.user.password;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class PasswordActtivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected PasswordPresenter newPresenter() {
        return new PasswordPresenter();
    }

    @Override
    protected BaseMvpFragment createView() {
        return newView();
    }

    protected PasswordView newView() {
        return new PasswordView();
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected PasswordModel newModel() {
        return new PasswordModel();
    }
}
