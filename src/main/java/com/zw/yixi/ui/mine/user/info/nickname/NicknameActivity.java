/*
 * Supplies the nickname screen's presenter, fragment view and model to the MVP base activity. Each
 * comes from its own overridable factory method that builds a new instance.
 */
package com.zw.yixi.ui.mine.user.info.nickname;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class NicknameActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        // findRestoredView builds a new NicknamePresenter on every call, so each call here yields
        // a fresh presenter.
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

    protected NicknamePresenter findRestoredView() {
        return new NicknamePresenter();
    }

    protected NicknameView newView() {
        return new NicknameView();
    }

    protected NicknameModel newModel() {
        return new NicknameModel();
    }
}
