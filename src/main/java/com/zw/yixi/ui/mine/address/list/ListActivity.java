/*
 * Hosts the address list screen and wires its presenter, fragment and model through the base MVP
 * activity's factory methods. The presenter is kept in a field so that finish can ask it to set
 * the selection result first.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

/**
 * 收货地址页面Activity
 */
public class ListActivity extends BaseMvpActivity {
    private ListPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return findRestoredView();
    }

    @Override
    protected BaseMvpFragment createView() {
        return createListView();
    }

    @Override
    protected BaseModel createModel() {
        return createListModel();
    }

    protected ListPresenter findRestoredView() {
        return presenter = new ListPresenter();
    }

    protected ListFragment createListView() {
        return new ListFragment();
    }

    protected ListModel createListModel() {
        return new ListModel();
    }

    /**
     * setResult has to come before super.finish for the result to reach the caller.
     */
    @Override
    public void finish() {
        presenter.finishWithResult();
        super.finish();
    }
}
