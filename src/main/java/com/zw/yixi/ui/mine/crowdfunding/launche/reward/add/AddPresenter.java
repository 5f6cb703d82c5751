/*
 * Validates the form and drives the submit. onResume loads the session user and the reward type,
 * which the submit methods need, and has the view build the matching layout. Entity rewards check
 * amount, count, text and photo, and love rewards check text and photo; each failure shows one
 * toast and stops. Valid input shows the loading dialog and hands off to the model, whose
 * callbacks return through the hide, error and finish methods. onPause cancels any running submit.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import android.text.TextUtils;

import com.zw.yixi.R;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.ui.mine.crowdfunding.launche.reward.RewardObserverRegistry;

import java.io.File;

class AddPresenter extends BasePresenter<AddView, AddModel> {
    private User user;
    private int rewardType;

    @Override
    protected void onResume() {
        user = UserSession.getUser();
        rewardType = getModel().getRewardType();
        getView().setupRewardType(rewardType);
    }

    boolean isEntityReward() {
        return rewardType == 1;
    }

    void showPhoto(File photo) {
        getView().showPhotoPreview(photo);
    }

    void submitEntityReward(String content, String amount, String numStr) {
        if (TextUtils.isEmpty(amount)) {
            getView().showToast(R.string.support_amount_null_prompt);
            return;
        }
        // For example, "12.5" gives 12.5 and passes, while "0" parses to 0.0 and hits the toast
        // below.
        double price = Double.valueOf(amount);
        if (price <= 0) {
            getView().showToast(R.string.support_amount_must_greater_than_zero_prompt);
            return;
        }
        // An empty limit field sends a count of 0.
        int num = 0;
        if (!TextUtils.isEmpty(numStr)) {
            num = Integer.valueOf(numStr);
        }

        // The && short-circuits, so a content failure skips the photo check and at most one toast
        // appears.
        if (isContentValid(content) && isPhotoSelected()) {
            getView().showLoading();

            String cacheDir = getView().getContext().getCacheDir().getPath();
            getModel().submitWithAmount(user.getId(), UserSession.getToken(), content, rewardType, price, num, cacheDir);
        }
    }

    void submitLoveReward(String content) {
        if (isContentValid(content) && isPhotoSelected()) {
            getView().showLoading();

            String cacheDir = getView().getContext().getCacheDir().getPath();
            getModel().submitWithoutAmount(user.getId(), UserSession.getToken(), content, rewardType, cacheDir);
        }
    }

    private boolean isContentValid(String content) {
        boolean isValid = true;
        if (TextUtils.isEmpty(content)) {
            getView().showToast(R.string.reward_content_null_prompt);
            isValid = false;
        } else if (content.length() < 4) {
            getView().showToast(R.string.reward_content_char_prompt);
            isValid = false;
        }

        return isValid;
    }

    private boolean isPhotoSelected() {
        boolean hasPhoto = getModel().hasPhoto();
        if (!hasPhoto) {
            getView().showToast(R.string.reward_photo_cannot_be_null);
        }
        return hasPhoto;
    }

    void showUploadError(String msg) {
        getView().showToast(msg);
    }

    void showAddError(String msg) {
        getView().showToast(msg);
    }

    void hideLoading() {
        getView().dismissLoading();
    }

    void hideLoadingOnError() {
        getView().dismissLoading();
    }

    void finishAfterSubmit() {
        // Registered reward observers are notified before the view goes back.
        RewardObserverRegistry.notifyObservers();
        getView().goBack();
    }

    @Override
    public void onPause() {
        getModel().cancelSubmit();
    }
}
