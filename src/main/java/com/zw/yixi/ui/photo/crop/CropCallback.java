/*
 * Receives uCrop's crop outcome for CropFragment; both paths hide the loading indicator and then
 * leave the screen by a back press.
 */
package com.zw.yixi.ui.photo.crop;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.zw.yixi.R;
import com.zw.yixi.util.ToastUtils;

class CropCallback implements BitmapCropCallback {
    private final CropFragment fragment;

    CropCallback(CropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
        fragment.hideLoading();

        Activity activity = fragment.getHostActivity();
        // The result is set before the back press so the caller sees RESULT_OK; no data Intent is
        // attached, so resultUri does not reach the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }

    @Override
    public void onCropFailure(Throwable t) {
        fragment.hideLoading();

        t.printStackTrace();
        ToastUtils.showShort(R.string.crop_failure);
        // No result is set on failure, so the caller gets Android's default RESULT_CANCELED.
        fragment.getHostActivity().onBackPressed();
    }
}
