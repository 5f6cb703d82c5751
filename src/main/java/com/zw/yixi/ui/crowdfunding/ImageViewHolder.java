/*
 * One square image cell for ImageAdapter, built in code with no layout file. The adapter binds it
 * either to a URL through ImageLoader or to the add icon, and calls setListener on each bind so
 * the single click listener attached in the constructor reports the right position and action.
 * clearImage frees the image when the holder is recycled.
 */
package com.zw.yixi.ui.crowdfunding;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseViewHolder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.SquareImageView;

class ImageViewHolder extends BaseViewHolder {

    private SquareImageView image;

    static ImageViewHolder create(Context context) {
        SquareImageView view = new SquareImageView(context);
        // Every cell is 72dp on each side and crops to fill, whatever the source image's aspect.
        int size = DisplayUtil.dpToPx(context, 72.0F);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(view);
    }

    private ImageViewHolder(View itemView) {
        super(itemView);
        image = (SquareImageView) itemView;
        image.setOnClickListener(new ImageViewClickListener(this));
    }

    int position;

    ImageClickCallback listener;

    /**
     * Called on every bind, since the holder moves between image and add positions when reused.
     */
    void setListener(ImageClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    void bindUrl(Fragment fragment, String url) {
        // The add cell's background is removed first, so a holder reused from the add position
        // does not keep that frame behind a photo.
        image.setBackgroundDrawable(null);
        ImageLoader.loadUrl(fragment, image, url);
    }

    void bindResource(Fragment fragment, int imageRes) {
        Resources resources = fragment.getResources();
        // The add cell has both a framed background and the icon; bindUrl undoes the background.
        image.setBackgroundDrawable(resources.getDrawable(R.drawable.imageview_add_background));
        image.setImageDrawable(resources.getDrawable(imageRes));
    }

    void clearImage() {
        DisplayUtil.releaseImage(image);
    }
}
