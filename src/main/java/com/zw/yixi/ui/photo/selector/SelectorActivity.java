/*
 * Hosts the photo selector by giving the base activity its presenter, fragment and model. It
 * receives the image-selection library's callbacks and forwards each one to the fragment. That
 * fragment comes from createFragment on a fresh start and from the fragment manager after a
 * restore.
 */
package com.zw.yixi.ui.photo.selector;

import android.os.Bundle;

import java.io.File;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class SelectorActivity extends BaseMvpActivity implements me.nereo.multi_image_selector.MultiImageSelectorFragment.Callback{

    private SelectorFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the base class reuses the restored fragment instead of calling
        // createFragment.
        if (savedInstanceState != null) {
            fragment = (SelectorFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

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
        // Stored because every selection callback below goes through this field.
        fragment = new SelectorFragment();
        return fragment;
    }

    protected SelectorDelegate createDelegate (){
        return new SelectorDelegate();
    }

    @Override
    public void onSingleImageSelected(String path) {
        // In single mode the chosen path ends the screen at once, with that path as the result.
        fragment.finishSingle(path);
    }

    @Override
    public void onImageSelected(String path) {
        fragment.addPhoto(path);
    }

    @Override
    public void onImageUnselected(String path) {
        fragment.removePhoto(path);
    }

    @Override
    public void onCameraShot(File photoFile) {
        // A new camera photo goes to the fragment so the system media scanner indexes the file.
        fragment.scanMediaFile(photoFile);
    }
}
