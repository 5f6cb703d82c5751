package com.zw.yixi.weiget;

import android.support.v4.view.dr;

class NavigationPageListener implements dr {
    private NavigationPointsView pointsView;

    NavigationPageListener(NavigationPointsView pointsView) {
        this.pointsView = pointsView;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        // Passes the position on unchanged. The other two callbacks are left empty.
        pointsView.setSelectedPosition(position);
    }

    @Override
    public void a(int state) {
    }
}
