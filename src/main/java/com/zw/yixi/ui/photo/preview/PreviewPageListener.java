package com.zw.yixi.ui.photo.preview;

import android.support.v4.view.dr;

/**
 * Only b(position) does work: it stores the selected page so a deletion removes that URL.
 */
class PreviewPageListener implements dr {
    final PreviewFragment fragment;

    PreviewPageListener (PreviewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        fragment.currentPosition = position;
    }
}
