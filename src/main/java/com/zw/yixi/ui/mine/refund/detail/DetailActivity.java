package com.zw.yixi.ui.mine.refund.detail;

import com.zw.yixi.ui.base.BaseMvpActivity;

/**
 * Refund detail screen, started by OrderResultSender with the order number under "ordersn".
 */
public class DetailActivity extends BaseMvpActivity<DetailPresenter, DetailFragment, DetailModel> {

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    protected DetailFragment createView() {
        return new DetailFragment();
    }

    @Override
    protected DetailModel createModel() {
        return new DetailModel();
    }
}
