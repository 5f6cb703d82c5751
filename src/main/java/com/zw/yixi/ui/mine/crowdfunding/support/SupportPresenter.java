/*
 * Links SupportFragment and SupportModel. List and receipt requests go to the model with the uid
 * and token from UserSession. Model callbacks return here and update the fragment. Navigation,
 * dialogs and clipboard copying pass straight through to the view.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.text.TextUtils;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.util.ClipboardHelper;

class SupportPresenter extends BasePresenter<SupportFragment, SupportModel> {

    void refreshSupports() {
        getModel().refresh(UserSession.getUid(), UserSession.getToken());
    }

    @Override
    public void onPause() {
        // Pausing cancels both requests; a running receipt confirmation is reported as failed,
        // which closes its waiting dialog.
        getModel().cancelRequest();
        getModel().cancelReceipt();
    }

    void onLoadFailed(boolean refreshing) {
        if (refreshing) {
            getView().finishRefresh();
        }
    }

    void onLoadCompleted(boolean refreshing) {
        if (refreshing) {
            getView().finishRefresh();
        }
    }

    void onSupportsLoaded(Project[] supports, boolean clear) {
        // clear carries the model's refreshing flag: a refresh replaces the list, and a load-more
        // appends after the existing rows.
        if (clear) {
            getView().setSupports(supports);
        } else {
            getView().appendSupports(supports);
        }
    }

    void showError(String message) {
        getView().showToast(message);
    }

    boolean canLoadMore() {
        // The scroll listener checks this before each load-more. It becomes false after a page
        // shorter than 20 rows or a rejected 10012 result code.
        return getModel().hasMore();
    }

    void loadMoreSupports() {
        getModel().loadMore(UserSession.getUid(), UserSession.getToken());
    }

    // navigate to crowdfunding project detail view
    void openCrowdfundingDetail(int projectId, String projectName) {
        getView().openCrowdfundingDetail(projectId, projectName);
    }

    // navigate to support detail view
    void openSupportDetail(int orderId, int orderType) {
        getView().openSupportDetail(orderId, orderType);
    }

    void copyTrackingNumber(String trackingNumber) {
        // A null or empty tracking number copies nothing and shows no toast.
        if (!TextUtils.isEmpty(trackingNumber)) {
            ClipboardHelper.copyToClipboard(getView().getContext(), getView().getString(R.string.tracking_number), trackingNumber);
            getView().showToast(R.string.copy_tracking_number_success);
        }
    }

    void showConfirmReceiptDialog(String orderId) {
        getView().showConfirmReceiptDialog(orderId);
    }

    // confirm the receipt of support item
    void confirmReceipt(String orderId) {
        // The waiting dialog is shown before the request starts; ReceiptSubscriber or
        // SupportModel.cancelReceipt closes it.
        getView().showWaitingDialog();
        getModel().confirmReceipt(UserSession.getUid(), UserSession.getToken(), orderId);
    }

    void showMessage(String message) {
        getView().showToast(message);
    }

    void onReceiptConfirmed() {
        getView().dismissWaitingDialog();
    }

    void onReceiptFailed() {
        getView().dismissWaitingDialog();
    }

    void updateReceiptStatus(String orderId) {
        getView().updateReceiptStatus(orderId);
    }
}
