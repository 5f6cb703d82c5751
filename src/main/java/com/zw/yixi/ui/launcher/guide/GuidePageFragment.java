/*
 * One guide page showing an optional title, image and description over a background. Setters only
 * store the values, and the values are applied when the view is built. They must therefore be set
 * before onActivityCreated, as GuideFragment does before attaching its adapter.
 */
package com.zw.yixi.ui.launcher.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseFragment;
import com.zw.yixi.util.DisplayUtil;

/**
 * View
 */
public class GuidePageFragment extends BaseFragment {
    private CharSequence title;
    private CharSequence description;
    private int imageRes;
    private int backgroundRes;
    /**
     * White stands for no color chosen. Any other value is used in preference to backgroundRes,
     * and a white value falls back to the resource.
     */
    private int backgroundColor = Color.WHITE;

    private TextView titleView;
    private ImageView imageView;
    private TextView descriptionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.guide_page_view, container, false);
        titleView = (TextView) parentView.findViewById(R.id.tv_guide_page_title);
        imageView = (ImageView) parentView.findViewById(R.id.iv_guide_page_image);
        descriptionView = (TextView) parentView.findViewById(R.id.tv_guide_page_descrirption);

        if (backgroundColor != Color.WHITE) {
            parentView.setBackgroundColor(backgroundColor);
        } else if (backgroundRes > 0) {
            parentView.setBackgroundDrawable(getDrawable(backgroundRes));
        }
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText(title);
        descriptionView.setText(description);

        // Zero means no image. Otherwise the resource is loaded through ImageLoader, which is
        // passed this fragment along with the target view.
        if (imageRes > 0) {
            ImageLoader.loadResource(this, imageView, imageRes);
        }
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases whatever image ended up in the view once the view is torn down.
        DisplayUtil.releaseImage(imageView);
    }
}
