/*
 * Host activity for the address editor. It supplies the presenter, the view fragment and the model
 * to the base MVP activity. Each base factory delegates to a protected method with a specific
 * return type. A subclass can therefore replace one part and still return the concrete type.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class EditActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createEditPresenter();
    }

    @Override
    protected BaseMvpFragment createView() {
        return createEditView();
    }

    @Override
    protected BaseModel createModel() {
        return createEditModel();
    }

    protected AddressEditPresenter createEditPresenter() {
        return new AddressEditPresenter();
    }

    protected AddressEditFragment createEditView() {
        return new AddressEditFragment();
    }

    protected AddressEditModel createEditModel() {
        return new AddressEditModel();
    }
}
