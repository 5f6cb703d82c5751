/*
 * First of two launch steps: keeps the fragment and order number, and setOrderSn hands this
 * builder to an OrderResultSender.
 */
package com.zw.yixi.ui.mine.refund.detail;

import android.support.v4.app.Fragment;

public class OrderResultBuilder {
    Fragment fragment;
    String orderSn;

    public OrderResultBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public OrderResultSender setOrderSn(String orderSn) {
        this.orderSn = orderSn;
        return new OrderResultSender(this);
    }
}
