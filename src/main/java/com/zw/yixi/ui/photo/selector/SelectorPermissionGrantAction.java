/*
 * Handles the storage permission result: if granted, the photos load; if denied, it checks whether
 * a rationale should be shown.
 */
package com.zw.yixi.ui.photo.selector;

class SelectorPermissionGrantAction implements rx.functions.Action1 {
    final SelectorPresenter presenter;

    SelectorPermissionGrantAction(SelectorPresenter presenter){
        this.presenter = presenter;
    };

    @Override
    public void call(Object o) {
        onPermissionChecked((Boolean) o);
    }

    public void onPermissionChecked (Boolean granted){
        if(granted){
            presenter.loadPhotos();
        }else{
            presenter.verifyPermission();
        }
    }
}
