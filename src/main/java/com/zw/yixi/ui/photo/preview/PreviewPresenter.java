/*
 * Links the preview model to the fragment. Each resume passes the Intent argument to the fragment,
 * which applies it only once. Delete and result steps go straight to the view.
 */
package com.zw.yixi.ui.photo.preview;

import com.zw.yixi.ui.base.BasePresenter;

class PreviewPresenter extends BasePresenter<PreviewFragment,PreviewDelegate> {


    @Override
    protected void onResume() {
        PreviewArgument argument = getModel().getArgument();
        getView().applyArgument(argument);
    }

    @Override
    public void onPause() {
    }

    void showDeleteDialog(){
        getView().showDeleteDialog();
    }

    void removeCurrent (){
        getView().removeCurrentImage();
    }

    void finishWithResult(){
        getView().sendResult();
    }
}
