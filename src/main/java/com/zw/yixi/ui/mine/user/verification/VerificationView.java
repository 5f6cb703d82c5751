/*
 * Fragment for the verification screen: a title bar above a frame that holds either the state view
 * or the fill-in form. The presenter calls its package methods to show dialogs, toasts, photos and
 * the two layouts. Title bar and photo tile clicks go back to the presenter through the listener
 * classes. VerificationTitleBarListener reads formShown and editable to choose between opening the
 * form and submitting it. One loadingDialog field serves both the load dialog and the submit
 * dialog.
 */
package com.zw.yixi.ui.mine.user.verification;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.photo.selector.SelectorBuilder;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.util.DateUtils;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.SquareImageView;
import com.zw.yixi.weiget.TitleBar;

import java.io.File;

public class VerificationView extends BaseMvpFragment<VerificationPresenter> {

    private TitleBar titleBar;

    private FrameLayout container;
    private SquareImageView positiveImageView;
    private SquareImageView oppositeImageView;
    private SquareImageView lifePhotoView;

    /**
     * True once the fill-in form has been added and never set back to false, since resetForm shows
     * the form again.
     */
    boolean formShown;
    /**
     * Set when the record was not passed or has expired, which turns a submit into an edit.
     */
    boolean editable;

    /**
     * Null until showFillFormView runs; the title bar listener and disableForm read them.
     */
    ClearEditView realNameView;
    ClearEditView identityNumberView;
    ClearEditView phoneNumberView;

    /**
     * Holds whichever dialog was shown last, so dismissing closes only the most recent load or
     * submit dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.user_verification_view, container, false);
        titleBar = (TitleBar) root.findViewById(R.id.titlebar);
        this.container = (FrameLayout) root.findViewById(R.id.verificationFrame);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleBar.setTitle(R.string.identity_verification);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new VerificationTitleBarListener(this));
    }

    /*call by presenter*/
    void showLoadingDialog() {
        // A new dialog is made each time and replaces the reference to any earlier one.
        loadingDialog = LoadingDialog.newInstance(getString(R.string.please_waiting));
        loadingDialog.setMessage(getString(R.string.obtaining_verification_info));
        loadingDialog.show(getFragmentManager(), "loading_dialog");
    }

    void dismissLoadingDialog() {
        // Null before any dialog has been shown; this guard lets the failure paths call this
        // method in any state.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(int strRes) {
        ToastUtils.showShort(strRes);
    }

    void showFillFormView() {
        // Set first so that a right click now submits instead of resetting the form.
        formShown = true;
        titleBar.setMenu(R.string.submit);
        View fillForm = LayoutInflater.from(getContext()).inflate(R.layout.user_verification_fill_layout, container, false);
        realNameView = (ClearEditView) fillForm.findViewById(R.id.cev_real_name);
        identityNumberView = (ClearEditView) fillForm.findViewById(R.id.cev_identity_number);
        phoneNumberView = (ClearEditView) fillForm.findViewById(R.id.cev_phonne_number);
        positiveImageView = (SquareImageView) fillForm.findViewById(R.id.siv_positive_image);
        oppositeImageView = (SquareImageView) fillForm.findViewById(R.id.siv_opposite_image);
        lifePhotoView = (SquareImageView) fillForm.findViewById(R.id.siv_life_photo);

        // Added without clearing the frame; resetForm clears the frame first when a state view is
        // present.
        container.addView(fillForm);

        positiveImageView.setOnClickListener(new PositiveClickListener(this));
        oppositeImageView.setOnClickListener(new OppositeClickListener(this));
        lifePhotoView.setOnClickListener(new LifeClickListener(this));
    }


    void openPhotoSelector(String argument) {
        SelectorBuilder b = new SelectorBuilder(this);
        // The tag comes back in the selector result and tells PhotoSelectedListener which slot to
        // fill.
        b.selectSingle().setCustomTag(argument).start();
    }

    void showPositivePhoto(File file) {
        positiveImageView.setImageURI(Uri.fromFile(file));
    }

    void showOppositePhoto(File file) {
        oppositeImageView.setImageURI(Uri.fromFile(file));
    }

    void showLifePhoto(File file) {
        lifePhotoView.setImageURI(Uri.fromFile(file));
    }

    void showSubmitDialog() {
        loadingDialog = LoadingDialog.newInstance(getString(R.string.please_waiting));
        loadingDialog.setMessage(getString(R.string.submiting_verification_info));
        loadingDialog.show(getFragmentManager(), "submit_dialog");
    }

    void hideSubmitDialog() {
        dismissLoadingDialog();
    }

    void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    void showErrorMessage(int strRes, String msg) {
        // Joins the resource text and the server message; for example, the text "Upload failed: "
        // and the message "too large" give "Upload failed: too large".
        ToastUtils.showShort(getText(strRes) + msg);
    }

    void showToastRes(int strRes) {
        showToast(strRes);
    }

    /**
     * Called after a successful submit. It disables the title bar menu and the three fields, and
     * stops the photo tiles from taking new picks.
     */
    void disableForm() {
        titleBar.setMenuEnable(false);
        titleBar.setMenu(null);
        realNameView.setEnabled(false);
        identityNumberView.setEnabled(false);
        phoneNumberView.setEnabled(false);
        positiveImageView.setClickable(false);
        oppositeImageView.setClickable(false);
        lifePhotoView.setClickable(false);
    }

    /**
     * Adds the state layout to the frame. For a rejected or expired record the menu offers a redo,
     * which the title bar listener turns into resetForm.
     */
    void showInfo(Info info) {
        View stateView = LayoutInflater.from(getContext()).inflate(R.layout.user_verification_state_layout, container, false);
        TextView dateView = (TextView) stateView.findViewById(R.id.tv_verification_date);
        TextView stateTextView = (TextView) stateView.findViewById(R.id.tv_verification_state);

        container.addView(stateView);

        // 1: certified, 2: not passed, 3: expired, anything else: waiting
        switch (info.getStatus()) {
            case 1:
                // Only the certified state marks the session as validated.
                UserSession.markValidated();
                // The stored time is multiplied by 1000 before formatting; for example, 1700
                // becomes 1700000.
                dateView.setText(DateUtils.formatDate(info.getCreatedTime() * 1000L));
                stateTextView.setText(R.string.certified);
                break;
            case 2:
                editable = true;
                titleBar.setMenu(R.string.verification);
                stateTextView.setText(R.string.not_passed);
                break;
            case 3:
                editable = true;
                titleBar.setMenu(R.string.verification);
                stateTextView.setText(R.string.expired);
                break;
            default:
                stateTextView.setText(R.string.wait_for_authentication);
                break;
        }
    }

    void resetForm() {
        // Drops the state view so that only the new form remains in the frame.
        container.removeAllViews();
        showFillFormView();
    }

}
