/*
 * Callback for input confirmed in the handle-order dialog.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

public interface HandleOrderListener {

    void onHandleOrder(String orderSn, String expressCompany, String trackingNumber);
}
