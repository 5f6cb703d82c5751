/*
 * Tapping the image opens the photo selector for a single picture, and its result comes back
 * through AddModel.onActivityResult.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import android.view.View;

import com.zw.yixi.ui.photo.selector.SelectorBuilder;

class PhotoPickClickListener implements View.OnClickListener {
    final AddView view;

    PhotoPickClickListener(AddView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        new SelectorBuilder(view).selectSingle().start();
    }
}
