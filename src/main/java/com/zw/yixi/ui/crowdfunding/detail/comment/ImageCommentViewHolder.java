/*
 * Row holder for comments with images: after the base comment binding, it fills a
 * MultiImagesLayout with up to nine reused ImageViews, loads each URL and opens a preview on tap.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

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

class ImageCommentViewHolder extends CommentViewHolder {

    private MultiImagesLayout imageList;

    private ArrayList<ImageView> imageViews = new ArrayList<>();

    private ImageCommentViewHolder(View view) {
        super(view);
        imageList = (MultiImagesLayout) view.findViewById(R.id.mil_image_list);
        // The nine views are created once per holder and reused on every bind, so binding a row
        // creates no new ImageViews.
        for (int i = 0; i < 9; i++) { //默认最多只放9个数据。
            ImageView imageView = new ImageView(view.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundResource(R.color.imageview_background_color);
            imageViews.add(imageView);
        }
    }

    public static ImageCommentViewHolder createWithImages(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crowdfunding_detail_dynamic_with_images_item, parent, false);
        return new ImageCommentViewHolder(view);
    }

    @Override
    protected void bindData(Fragment fragment, Comment itemData) {
        super.bindData(fragment, itemData);

        //一次性把所有的view给释放掉
        for (ImageView imageView : imageViews) {
            DisplayUtil.releaseImage(imageView);
        }

        // The layout is emptied before views are added again, because the same ImageView instances
        // are re-added on each bind.
        imageList.clearImages();
        //重新设置当前的数据。
        ArrayList<String> images = itemData.getFileImg();
        // Shows the smaller of the image count and nine: 4 URLs use views 0 to 3, while 12 URLs
        // show only the first nine.
        for (int i = 0; i < (images.size() <= imageViews.size() ? images.size() : imageViews.size()); i++) {
            ImageView imageView = imageViews.get(i);
            imageList.addImage(imageView);
            ImageLoader.loadUrl(fragment, imageView, images.get(i));
            // The listener gets the full list and the index i, so the preview opens on the image
            // that was tapped.
            imageView.setOnClickListener(new ImagePreviewClickListener(this, fragment, images, i));
        }
    }
}
