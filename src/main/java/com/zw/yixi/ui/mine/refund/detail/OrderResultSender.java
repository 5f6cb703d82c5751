/*
 * Second launch step: sendResult opens DetailActivity from the builder's fragment, passing along
 * the builder's order number.
 */
package com.zw.yixi.ui.mine.refund.detail;

import android.content.Intent;

public class OrderResultSender {
    final OrderResultBuilder builder;

    public OrderResultSender(OrderResultBuilder builder) {
        this.builder = builder;
    }

    public void sendResult() {
        Intent intent = new Intent(builder.fragment.getContext(), DetailActivity.class);
        // The order number travels under the key ordersn.
        intent.putExtra("ordersn", builder.orderSn);
        builder.fragment.startActivity(intent);
    }
}
