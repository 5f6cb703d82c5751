/*
 * Entry point for opening the order-detail screen from a fragment. It records the order id and a
 * type code, where entity orders are 1 and plain orders are 2, then hands off to a builder that
 * can set handle mode and launch.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.support.v4.app.Fragment;

public class DetailLauncher {
    int orderId;
    int orderType;
    boolean handleMode;
    Fragment fragment;

    public DetailLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    public DetailLaunchBuilder forEntityOrder(int orderId) {
        this.orderId = orderId;
        this.orderType = 1;

        return new DetailLaunchBuilder(this);
    }

    public DetailLaunchBuilder forPlainOrder(int orderId) {
        this.orderId = orderId;
        this.orderType = 2;

        return new DetailLaunchBuilder(this);
    }

}
