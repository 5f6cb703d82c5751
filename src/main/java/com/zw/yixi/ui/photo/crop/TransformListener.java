/*
 * Reacts to uCrop's image loading on the crop screen. A finished load enables the Save menu and
 * fades in the crop view, while a failed load shows a message and closes the screen. Rotate and
 * scale events are ignored.
 */
package com.zw.yixi.ui.photo.crop;

import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.view.TransformImageView;
import com.zw.yixi.R;
import com.zw.yixi.util.ToastUtils;

class TransformListener implements TransformImageView.TransformImageListener {
    private final CropFragment fragment;

    TransformListener(CropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadComplete() {
        fragment.titleBar.setMenuEnable(true);
        // Animates alpha to 1 over 300 ms with acceleration; the fade is visible only if the view
        // starts below full opacity.
        fragment.cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onLoadFailure(Exception e) {
        ToastUtils.showShort(R.string.failed_to_load_image);
        fragment.getHostActivity().onBackPressed();
    }

    @Override
    public void onRotate(float currentAngle) {
        // nothing do.
    }

    @Override
    public void onScale(float currentScale) {
        // nothing do.
    }
}
