/*
 * Hosts the web screen by giving the base MVP activity its three parts: WebPresenter as presenter,
 * WebFragment as view and WebArgs as the intent-reading model.
 */
package com.zw.yixi.ui.web;

import com.zw.yixi.ui.base.BaseMvpActivity;

public class WebActivity extends BaseMvpActivity {


    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    protected WebFragment createView() {
        return new WebFragment();
    }

    @Override
    protected WebArgs createModel() {
        return new WebArgs();
    }
}
