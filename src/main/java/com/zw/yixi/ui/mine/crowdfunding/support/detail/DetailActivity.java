/*
 * Builds the order-detail screen by supplying its three MVP parts. DetailPage acts as the
 * presenter, DetailView as the fragment view, and DetailPresenter as the model. The factory
 * methods are protected, so each part can be replaced by overriding one method.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class DetailActivity extends BaseMvpActivity {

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
        return newHelper();
    }

    protected DetailPage findRestoredView() {
        return new DetailPage();
    }

    protected DetailView newView() {
        return new DetailView();
    }

    protected DetailPresenter newHelper() {
        return new DetailPresenter();
    }

}
