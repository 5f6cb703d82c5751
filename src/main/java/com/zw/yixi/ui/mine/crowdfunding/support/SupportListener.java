/*
 * Callbacks that a project row uses to report taps on its four interactive areas.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

public interface SupportListener {
    void onProjectClicked(int fundraisId, String title);
    void onOrderClicked(int id, int type);
    void onCopyTracking(String trackingNo);
    void onConfirmReceipt(String orderId);
}
