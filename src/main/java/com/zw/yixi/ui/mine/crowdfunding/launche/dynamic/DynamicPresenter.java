/*
 * Sits between the form fragment and DynamicModel. It checks the text, opens the loading dialog
 * and passes user credentials to the model, then turns the model's callbacks into toasts, dialog
 * dismissal and closing the page.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import android.text.TextUtils;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

import java.util.ArrayList;

/**
 * 动态公布表示层
 */

class DynamicPresenter extends BasePresenter<DynamicFragment, DynamicModel> {

    void showSelectedImages(ArrayList<String> paths) {
        getView().displaySelectedImages(paths);
    }

    void showEditedImages(ArrayList<String> paths) {
        getView().displayEditedImages(paths);
    }

    /**
     * publish content and images
     *
     * @param content the content of dynamic
     */
    void publish(String content) {
        // Null or empty text only shows a toast; no dialog opens and nothing is submitted.
        if (TextUtils.isEmpty(content)) {
            getView().showToast(R.string.dynamic_content_cannot_be_null);
        } else {
            getView().showUpdatingDialog();

            // The model's upload step writes compressed image files into this directory.
            String cacheDir = getView().getContext().getCacheDir().getPath();

            getModel().submit(UserSession.getUid(), UserSession.getToken(), content, cacheDir);
        }
    }

    /**
     * show error message
     *
     * @param msg the error message to display
     */
    void showError(String msg) {
        getView().showToast(msg);
    }

    void onPublishCompleted() {
        getView().dismissUpdatingDialog();
    }

    void onPublishFailed() {
        getView().dismissUpdatingDialog();
    }

    /**
     * Closes the page on success; the dialog is closed separately when onPublishCompleted follows.
     */
    void onPublishSuccess() {
        getView().showToast(R.string.dynamic_update_success);
        getView().goBack();
    }

    /**
     * Pausing the page cancels any running request, and cancel then reports failure, which closes
     * the dialog.
     */
    @Override
    public void onPause() {
        getModel().cancel();
    }
}
