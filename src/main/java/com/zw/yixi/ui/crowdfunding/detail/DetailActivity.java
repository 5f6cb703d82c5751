/*
 * Host activity that gives the base MVP activity its presenter, fragment view and model. Each of
 * the three is built by its own protected factory method, so a subclass can replace any one of
 * them without overriding the base hooks.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class DetailActivity extends BaseMvpActivity {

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

    protected DetailPresenter newPresenter(){
        return new DetailPresenter();
    }

    protected DetailFragment newView(){
        return new DetailFragment();
    }

    protected DetailHostActivity newModel(){
        return new DetailHostActivity();
    }
}
