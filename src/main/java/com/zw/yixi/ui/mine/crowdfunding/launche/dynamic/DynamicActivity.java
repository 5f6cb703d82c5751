/*
 * Builds the page for writing a project update on top of the MVP base. Each create hook delegates
 * to a protected new factory, so a subclass can replace the presenter, the fragment view or the
 * model by overriding one factory.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.ui.base.BaseMvpActivity;

/**
 * 填写项目动态的页面
 */

public class DynamicActivity extends BaseMvpActivity {

    @Override
    protected DynamicPresenter createPresenter() {
        return  newPresenter();
    }

    @Override
    protected DynamicFragment createView() {
        return  newView();
    }

    @Override
    protected DynamicModel createModel() {
        return  newModel();
    }

    protected  DynamicPresenter newPresenter(){
        return new DynamicPresenter();
    }
    protected  DynamicFragment newView(){
        return new  DynamicFragment();
    }
    protected  DynamicModel newModel(){
        return  new  DynamicModel();
    }
}
