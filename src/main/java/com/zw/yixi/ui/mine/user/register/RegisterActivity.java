/*
 * Supplies the registration screen's presenter, fragment view and model by overriding the three
 * create hooks of the MVP activity base. Each hook delegates to a protected factory that returns
 * the concrete type, so a subclass can override one factory to supply a different instance.
 */
package com.zw.yixi.ui.mine.user.register;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class RegisterActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected RegisterPresenter newPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected BaseMvpFragment createView() {
        return newView();
    }

    protected RegisterView newView() {
        return new RegisterView();
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected RegisterModel newModel() {
        return new RegisterModel();
    }
}
