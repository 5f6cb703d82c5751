/*
 * Gallery tap handler: it passes the tapped image's position, the same index used in the
 * fragment's imageUrls list, to the presenter's showFavCount.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.weiget.OnImageClickListener;

class GalleryPageListener implements OnImageClickListener {
    final ProjectFragment fragment;

    GalleryPageListener(ProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClick(int position) {
        fragment.getPresenter().showFavCount(position);
    }
}
