/*
 * Drives the verification screen between its view and its model. On the first resume it reads the
 * session user and starts the info load, and the model's callbacks then show either the state view
 * or the fill-in form. The picked flags record which photos were chosen, submitted blocks a second
 * submit after success, and infoLoading tells onPause whether a load was cut short. Submitting
 * validates the form, opens the dialog and starts the add or edit flow. Each failure after the
 * dialog opens closes it.
 */
package com.zw.yixi.ui.mine.user.verification;

import com.zw.yixi.R;
import com.zw.yixi.entity.User;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.util.PhoneUtils;
import com.zw.yixi.util.ToastUtils;

import java.io.File;
import java.util.regex.Pattern;

class VerificationPresenter extends BasePresenter<VerificationView, VerificationModel> {

    private User user;
    private boolean positivePicked;
    private boolean oppositePicked;
    private boolean lifePicked;
    /**
     * Set only by onSubmitSucceeded and never cleared, so validateForm rejects every later submit
     * on this screen instance.
     */
    private boolean submitted;
    private boolean infoLoading;


    @Override
    protected void onResume() {
        // Loaded once: coming back from the photo selector keeps the form as it was filled in.
        if (user != null) return;
        user = UserSession.getUser();
        getView().showLoadingDialog();
        infoLoading = true;
        getModel().loadInfo(user.getId(), UserSession.getToken());
    }

    void hideInfoLoading() {
        infoLoading = false;
        getView().dismissLoadingDialog();
    }

    void onInfoLoadFailed() {
        infoLoading = false;
        getView().dismissLoadingDialog();
    }

    /**
     * The loading dialog stays up here; InfoSubscriber.onCompleted, which follows this reply,
     * closes it.
     */
    void showInfo(Info info) {
        infoLoading = false;
        getView().showInfo(info);
    }

    @Override
    public void onPause() {
        // Stops any info load or submit still in progress when the screen pauses.
        // A cut info load is started again, with a new dialog, on the next resume.
        if (infoLoading) {
            user = null;
            getView().dismissLoadingDialog();
        }
        // cancelSubmit also closes the submit dialog when it cuts a running submit. Both calls
        // return early when nothing is running.
        getModel().cancelInfoLoad();
        getModel().cancelSubmit();
    }

    void showFillForm() {
        getView().showFillFormView();
    }


    void pickPositivePhoto() {
        // The tag travels through the selector and comes back to PhotoSelectedListener, which
        // compares it against the same string.
        getView().openPhotoSelector("positive");
    }

    void pickOppositePhoto() {
        getView().openPhotoSelector("opposote");
    }

    void pickLifePhoto() {
        getView().openPhotoSelector("lifte");
    }

    /**
     * validateForm checks these picked flags, not the model's File fields.
     */
    void onPositivePhotoSelected(File file) {
        positivePicked = true;
        getView().showPositivePhoto(file);
    }

    void onOppositePhotoSelected(File file) {
        oppositePicked = true;
        getView().showOppositePhoto(file);
    }

    void onLifePhotoSelected(File file) {
        lifePicked = true;
        getView().showLifePhoto(file);
    }

    /**
     * A new record goes to the add endpoint. The dialog opens before the request so that
     * SubmitSubscriber or a failure path can close it.
     */
    void submitNewInfo(String name, String id, String phone) {
        boolean valid = validateForm(name, id, phone);
        if (valid) {
            getView().showSubmitDialog();
            String cacheDir = getView().getContext().getCacheDir().getPath();
            getModel().submit(user.getId(), UserSession.getToken(), name, id, phone, cacheDir);
        }
    }

    void onPhotoUploadFailed() {
        getView().showToast(R.string.uploading_verification_photo_failed);

        getView().hideSubmitDialog();
    }

    void onPhoneUploadError(String msg) {
        getView().showErrorMessage(R.string.uploading_verification_photo_failed, msg);

        getView().hideSubmitDialog();
    }

    void onSubmitFailed(String msg) {
        getView().showMessage(msg);
        getView().hideSubmitDialog();
    }

    void onSubmitSucceeded() {
        submitted = true;
        getView().showToastRes(R.string.submit_verification_info_success);
        getView().disableForm();
    }

    void onSubmitRequestFailed() {
        getView().hideSubmitDialog();
    }

    void onSubmitCompleted() {
        getView().hideSubmitDialog();
    }

    /**
     * Replaces the state view with an empty form so that a rejected or expired record can be
     * filled in again.
     */
    void resetFillForm() {
        getView().resetForm();
    }

    /**
     * Same steps as submitNewInfo but routed to the edit endpoint. VerificationTitleBarListener
     * picks this method when the view is editable.
     */
    void submitEditedInfo(String name, String id, String phone) {
        boolean valid = validateForm(name, id, phone);
        if (valid) {
            getView().showSubmitDialog();
            String cacheDir = getView().getContext().getCacheDir().getPath();
            getModel().submitEdit(user.getId(), UserSession.getToken(), name, id, phone, cacheDir);
        }
    }

    /**
     * Checks run in order and only the first failure is shown; for example, the name "A" fails the
     * length check before the character check runs. Lengths are minimums only: an 18-character id
     * passes and a 17-character one fails.
     */
    private boolean validateForm(String name, String id, String phone) {
        boolean valid;
        if (submitted) {
            getView().showToast(R.string.you_have_submitted_your_authentication_please_wait_for_the_audit);
            valid = false;
        } else if (name.length() < 2) {
            getView().showToast(R.string.real_name_must_greater_than_two);
            valid = false;
        } else if ( Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(name).find()) {
                getView().showToast(R.string.real_names_are_not_allowed_to_use_special_characters);
                valid = false;
        } else if (id.length() < 18) {
            getView().showToast(R.string.please_enter_the_18_digit_ID_number);
            valid = false;
        } else if (phone.length() < 11) {
            getView().showToast(R.string.please_enter_the_11_digit_phone_number);
            valid = false;
        } else if (!PhoneUtils.isMobileNumber(phone)) {
            ToastUtils.showShort(R.string.please_enter_the_correct_phone_number);
            valid = false;
        } else if (!positivePicked) {
            ToastUtils.showShort(R.string.please_choose_to_upload_documents_to_verify_the_identity_of_photos_and_personal_photos);
            valid = false;
        } else if (!oppositePicked) {
            ToastUtils.showShort(R.string.please_choose_to_upload_documents_to_verify_the_identity_of_photos_and_personal_photos);
            valid = false;
        } else if (!lifePicked) {
            ToastUtils.showShort(R.string.please_choose_to_upload_documents_to_verify_the_identity_of_photos_and_personal_photos);
            valid = false;
        } else {
            valid = true;
        }

        return valid;
    }
}
