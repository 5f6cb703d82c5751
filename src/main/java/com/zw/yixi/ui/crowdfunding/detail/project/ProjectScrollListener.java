package com.zw.yixi.ui.crowdfunding.detail.project;

import android.support.v4.widget.NestedScrollView;

import com.zw.yixi.util.DisplayUtil;

/**
 * Loads the next supporter page as the scroll view nears its bottom, while the presenter reports
 * more supporters.
 */
class ProjectScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ProjectFragment fragment;
    private int contentHeight;
    private int childHeight;

    ProjectScrollListener(ProjectFragment fragment) {
        this.fragment = fragment;
        // -1 means not yet measured; the view's height is cached on the first scroll.
        this.contentHeight = -1;
        this.childHeight = -1;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (fragment.getPresenter().hasMoreSupporters()) {
            if (contentHeight == -1) {
                contentHeight = v.getHeight();
            }
            // Read on every scroll, as the child grows with each supporter page. Example: a 2000px
            // child with 96dp = 288px gives 1712, so an 800px view loads once scrollY reaches 912.
            childHeight = v.getChildAt(0).getMeasuredHeight() - DisplayUtil.dpToPx(fragment.getContext(), 96);
            // Load more once the visible area reaches within 96dp of the content bottom
            if (contentHeight + scrollY >= childHeight) {
                fragment.getPresenter().loadSupporters();
            }
        }
    }
}
