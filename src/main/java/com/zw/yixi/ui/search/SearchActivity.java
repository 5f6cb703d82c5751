/*
 * Supplies the search screen's presenter, view and model to the base activity, each through an
 * overridable protected factory that returns a new SearchPresenter, SearchFragment or
 * SearchLoader.
 */
package com.zw.yixi.ui.search;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class SearchActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return findRestoredView();
    }

    @Override
    protected BaseMvpFragment createView() {
        return createFragment();
    }

    @Override
    protected BaseModel createModel() {
        return createLoader();
    }

    protected SearchPresenter findRestoredView() {
        return new SearchPresenter();
    }

    protected SearchFragment createFragment() {
        return new SearchFragment();
    }

    protected SearchLoader createLoader() {
        return new SearchLoader();
    }
}
