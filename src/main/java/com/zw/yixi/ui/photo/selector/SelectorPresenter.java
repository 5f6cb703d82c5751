package com.zw.yixi.ui.photo.selector;

import android.Manifest;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zw.yixi.R;
import com.zw.yixi.ui.base.BasePresenter;

class SelectorPresenter extends BasePresenter<SelectorFragment,SelectorDelegate> {

    private RxPermissions permissionHelper;
    private String customTag;


    @Override
    protected void onResume() {
        // Checks read-storage permission once: the system's permission dialog pauses this screen,
        // and asking again on the resume after a denial would bring the dialog straight back. It
        // loads photos if granted and otherwise goes through the rationale path.
        if (permissionHelper != null) return;
        initPermissionHelper();
        permissionHelper.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new SelectorPermissionGrantAction(this));
    }

    final void verifyPermission (){
        permissionHelper.shouldShowRequestPermissionRationale(getView().getHostActivity(),Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new SelectorPermissionRationaleAction(this));
    }

    @Override
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 18 is the code requestPermission uses. Other codes are ignored.
        if(requestCode == 18){
            // 0 is PackageManager.PERMISSION_GRANTED. An empty result counts as denied.
            if(grantResults.length > 0 && grantResults[0] == 0){
                loadPhotos();
            }else{
                getView().showToast(R.string.no_permission_to_read_the_stored_photos_unable_to_read);
            }
        }
    }

    private void initPermissionHelper(){
        if(permissionHelper == null){
            permissionHelper = RxPermissions.getInstance(getView().getContext());
        }
    }

    void requestPermission (){
        getView().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},18);
    }

    void finishWithResult (){
        // customTag is set only in loadPhotos, so it is null if photos were never loaded.
        getView().setResultAndFinish(customTag);
    }

    final void loadPhotos(){
        SelectorArgument argument = getModel().getArgument();
        customTag = argument.getCustomTag();
        getView().applyArgument(argument);
    }

}
