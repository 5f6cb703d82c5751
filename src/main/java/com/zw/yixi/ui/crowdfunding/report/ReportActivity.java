/*
 * Supplies the report screen's three MVP parts to BaseMvpActivity: a ReportPresenter, a
 * ReportFragment as the view and a ReportModel, each built by its own factory method.
 */
package com.zw.yixi.ui.crowdfunding.report;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

/**
 * 项目举报
 */
public class ReportActivity extends BaseMvpActivity {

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

    /**
     * The create methods return base types, while these return the concrete report types, so an
     * override can replace one part on its own.
     */
    protected ReportPresenter newPresenter() {
        return new ReportPresenter();
    }

    protected ReportFragment newView() {
        return new ReportFragment();
    }

    protected ReportModel newModel() {
        return new ReportModel();
    }
}
