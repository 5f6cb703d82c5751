/*
 * Hosts the photo preview screen by giving the base activity its presenter, fragment and model. It
 * keeps the presenter so that finishing lets the fragment set the result first.
 */
package com.zw.yixi.ui.photo.preview;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BasePresenter;

public class PreviewActivity extends BaseMvpActivity {

    private PreviewPresenter presenter;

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
        return createDelegate();
    }

    /**
     * Stores the new presenter in a field so finish can reach it later.
     */
    protected PreviewPresenter findRestoredView (){
        presenter = new PreviewPresenter();
        return presenter;
    }

    protected PreviewFragment createFragment (){
        return new PreviewFragment();
    }

    protected PreviewDelegate createDelegate (){
        return new PreviewDelegate();
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish, or the caller would not receive it.
        presenter.finishWithResult();
        super.finish();
    }
}
