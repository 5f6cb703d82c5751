/*
 * Shows a row for updates that carry images. The text fields are bound through DynamicViewHolder,
 * then up to nine images go into a MultiImagesLayout, each opening a preview when tapped. The nine
 * ImageViews are created once per holder and reused for every bind, so each bind releases and
 * detaches them before adding back the ones the new item needs.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.MultiImagesLayout;

import java.util.ArrayList;

class DynamicImagesViewHolder extends DynamicViewHolder {

    private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

    private MultiImagesLayout imagesLayout;

    public static DynamicImagesViewHolder createWithImages(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crowdfunding_detail_dynamic_with_images_item, parent, false);
        return new DynamicImagesViewHolder(view);
    }

    /**
     * 构造函数
     */
    private DynamicImagesViewHolder(View itemView) {
        super(itemView);
        imagesLayout = (MultiImagesLayout) itemView.findViewById(R.id.mil_image_list);
        // Nine views cap how many images a row can show; any further URLs are not displayed.
        for (int i = 0; i < 9; i++) {
            ImageView imageView = new ImageView(itemView.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundResource(R.color.imageview_background_color);
            imageViews.add(imageView);
        }
    }

    @Override
    protected void bindData(Fragment fragment, Dynamic dynamic) {
        super.bindData(fragment, dynamic);

        for (ImageView imageView : imageViews) {
            DisplayUtil.releaseImage(imageView);
        }
        imagesLayout.clearImages();

        // Not null here, because the adapter only picks this holder for items with a non-empty
        // image list.
        ArrayList<String> imageList = dynamic.getFileImg();

        // Shows min(URLs, 9) images. 3 URLs fill the first 3 views, and 12 URLs fill all 9.
        for (int i = 0; i < (imageList.size() <= imageViews.size() ? imageList.size() : imageViews.size()); i++) {
            ImageView imageView = imageViews.get(i);
            imagesLayout.addImage(imageView);
            ImageLoader.loadUrl(fragment, imageView, imageList.get(i));
            // The listener keeps the whole list and the index, so the preview opens at the tapped
            // image.
            imageView.setOnClickListener(new ImageClickListener(this, fragment, imageList, i));
        }
    }
}
