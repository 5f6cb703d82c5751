package com.zw.yixi.ui.photo.selector;

import java.io.File;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

/**
 * Hosts SelectorFragment and forwards the image selector's callbacks to it.
 */
public class SelectorActivity extends BaseMvpActivity implements me.nereo.multi_image_selector.j{

    /**
     * Kept from createFragment so the callbacks below reach the same fragment the base class
     * shows.
     */
    private SelectorFragment fragment;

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

    protected SelectorPresenter findRestoredView (){
        return new SelectorPresenter();
    }

    protected SelectorFragment createFragment (){
        fragment = new SelectorFragment();
        return fragment;
    }

    protected SelectorDelegate createDelegate (){
        return new SelectorDelegate();
    }

    @Override
    public void a(String path) {
        // finishSingle adds this path and ends the screen with the result.
        fragment.finishSingle(path);
    }

    @Override
    public void b(String path) {
        fragment.addPhoto(path);
    }

    @Override
    public void c(String path) {
        fragment.removePhoto(path);
    }

    @Override
    public void a(File photoFile) {
        // A null file is ignored by scanMediaFile.
        fragment.scanMediaFile(photoFile);
    }
}
