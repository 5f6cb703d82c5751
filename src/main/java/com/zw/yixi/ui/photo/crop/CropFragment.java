/*
 * Hosts the uCrop view where the user frames a square crop and saves it. The presenter calls
 * applyArgument once, which loads the source image and sets the crop limits. TransformListener
 * enables the Save menu after the image loads, and TitleBarListener sends Save through the
 * presenter to cropAndSave. CropCallback then closes the screen.
 */
package com.zw.yixi.ui.photo.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;
import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.TitleBar;

public class CropFragment extends BaseMvpFragment<CropPresenter> {
    /**
     * Kept package-private because TransformListener enables this menu and fades in cropView
     * directly.
     */
    TitleBar titleBar;
    UCropView cropView;
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;

    private Uri destinationUri;
    private int quality;
    private Bitmap.CompressFormat format;

    private TransformImageView.TransformImageListener transformListener = new TransformListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_crop_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        cropView = (UCropView) view.findViewById(R.id.ucv_crop);
        // Both inner views are taken from the inflated UCropView; applyArgument and cropAndSave
        // use them, so they can run only after onCreateView.
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        return view;
    }

    // Sets up the title bar; saving stays disabled until the image has loaded
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.photo_crop);
        titleBar.setNavEnable(true);
        titleBar.setMenu(R.string.save);
        titleBar.setMenuEnable(false);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

    }

    void cropAndSave() {
        // CropCallback hides this indicator in both its success and failure callbacks.
        showLoading(R.string.cropping);

        // cropping
        cropImageView.cropAndSaveImage(format, quality, new CropCallback(this));
    }

    // Stops any running image animations
    @Override
    public void onStop() {
        super.onStop();
        // cropImageView is assigned only in onCreateView, hence the null check.
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }

    // Releases the crop image view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DisplayUtil.releaseImage(cropImageView);
    }

    void applyArgument(CropArgument argument) {
        destinationUri = argument.getDestinationUri();
        quality = argument.getQuality();
        // Any code other than 0 maps to PNG; for example, the builder's default 0 gives JPEG at
        // quality 90.
        format = (argument.getFormat() == 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG);

        // Limits the size the source bitmap is decoded to, which bounds memory for large photos.
        cropImageView.setMaxBitmapSize(1024);
        try {
            cropImageView.setImageUri(argument.getSourceUri(), destinationUri);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.unable_to_open_the_picture_please_try_another_picture);
            getHostActivity().onBackPressed();
        }

        // Ratio 1 keeps the crop square, and the saved result is capped at 640 by 640 pixels.
        cropImageView.setTargetAspectRatio(1);
        cropImageView.setMaxResultImageSizeX(640);
        cropImageView.setMaxResultImageSizeY(640);
        // Only pinch zoom is allowed; rotation gestures are off.
        cropImageView.setRotateEnabled(false);
        cropImageView.setScaleEnabled(true);
        cropImageView.setTransformImageListener(transformListener);

        // Freestyle mode lets the user drag the crop frame itself, and the grid lines are hidden.
        overlayView.setFreestyleCropEnabled(true);
        overlayView.setShowCropGrid(false);
    }
}
