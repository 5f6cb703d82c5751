/*
 * Project list screen: BaseMvpActivity's three factory hooks are answered with a ProjectPresenter,
 * a ProjectListFragment and a ProjectModel.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class LauncheActivity extends BaseMvpActivity {

    @Override protected BasePresenter createPresenter() {
        return createLaunchePresenter();
    }

    @Override protected BaseMvpFragment createView() {
        return createLauncheView();
    }

    @Override protected BaseModel createModel() {
        return createLauncheModel();
    }

    /**
     * These typed protected factories let a subclass swap in its own presenter, fragment or model
     * while the base hooks above stay unchanged.
     */
    @SuppressWarnings("WeakerAccess") protected ProjectPresenter createLaunchePresenter() {
        return new ProjectPresenter();
    }

    @SuppressWarnings("WeakerAccess") protected ProjectListFragment createLauncheView() {
        return new ProjectListFragment();
    }

    @SuppressWarnings("WeakerAccess") protected ProjectModel createLauncheModel() {
        return new ProjectModel();
    }
}
