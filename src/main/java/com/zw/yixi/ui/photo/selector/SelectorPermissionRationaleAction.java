/*
 * Handles the rationale check after a denial. When a rationale should be shown, the view explains
 * and offers a retry; otherwise permission is requested directly through the fragment.
 */
package com.zw.yixi.ui.photo.selector;

class SelectorPermissionRationaleAction implements rx.functions.Action1 {
    final SelectorPresenter presenter;

    SelectorPermissionRationaleAction(SelectorPresenter presenter){
        this.presenter = presenter;
    };

    @Override
    public void call(Object o) {
        onPermissionVerified((Boolean) o);
    }

    public void onPermissionVerified (Boolean verified){
        if(verified){
            presenter.getView().showPermissionRationale();
        }else{
            presenter.requestPermission();
        }
    }
}
