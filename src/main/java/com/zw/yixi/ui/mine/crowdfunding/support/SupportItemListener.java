/*
 * Adapter callbacks that turn row actions into presenter calls: project click, order click,
 * receipt confirmation and tracking-number copy. Each action is looked up through the fragment's
 * current presenter, so this object holds only the fragment.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

class SupportItemListener implements SupportListener {
    final SupportFragment view;

    SupportItemListener(SupportFragment view) {
        this.view = view;
    }

    @Override
    public void onProjectClicked(int projectId, String projectTitle) {
        view.getPresenter().openCrowdfundingDetail(projectId, projectTitle);
    }

    @Override
    public void onConfirmReceipt(String orderId) {
        view.getPresenter().showConfirmReceiptDialog(orderId);
    }

    @Override
    public void onOrderClicked(int orderId, int orderType) {
        view.getPresenter().openSupportDetail(orderId, orderType);
    }

    @Override
    public void onCopyTracking(String trackingNumber) {
        view.getPresenter().copyTrackingNumber(trackingNumber);
    }
}
