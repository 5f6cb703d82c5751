/*
 * Fragment for the password-change form. All three input fields feed one text watcher, which
 * enables the confirm button only when each field holds at least six characters. A click listener
 * checks that the new passwords match and submits through the presenter, and the presenter calls
 * back to show loading, toast errors or finish. Views are bound in onCreateView and wired in
 * onActivityCreated, and the watcher and listeners rely on that order.
 */
package com.zw.yixi.ui.mine.user.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.user.login.LoginActivity;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.TitleBar;

public class PasswordView extends BaseMvpFragment<PasswordPresenter> implements TextWatcher {
    /**
     * These fields are package-visible so SubmitClickListener can read the typed passwords.
     */
    ClearEditView oldPasswordView;
    ClearEditView newPasswordView;
    ClearEditView confirmPasswordView;
    private TextView confirmButton;
    private TitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_password_view, container, false);
        titleBar = ((TitleBar) view.findViewById(R.id.titlebar));
        oldPasswordView = ((ClearEditView) view.findViewById(R.id.cev_old_password));
        newPasswordView = ((ClearEditView) view.findViewById(R.id.cev_new_password));
        confirmPasswordView = ((ClearEditView) view.findViewById(R.id.cev_confirm_new_password));
        confirmButton = ((TextView) view.findViewById(R.id.tv_confirm_modify));
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.modify_password);
        titleBar.setNavEnable(true);
        // The title bar's back arrow is routed to the host activity's back handling.
        titleBar.setOnTitleBarListener(new TitleBarBackListener(this));
        oldPasswordView.addTextChangedListener(this);
        newPasswordView.addTextChangedListener(this);
        confirmPasswordView.addTextChangedListener(this);
        confirmButton.setOnClickListener(new SubmitClickListener(this));
        // The watcher only runs on edits, so the button's state before any typing is set here.
        confirmButton.setEnabled(false);
    }

    void showToast5(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves all three fields, so it recomputes from every field rather than from
        // the changed text s. Example: lengths 6, 6 and 5 keep the button disabled, and one more
        // character in the third field enables it.
        if ((oldPasswordView.getText().length() >= 6) &&
                (newPasswordView.getText().length() >= 6) &&
                (confirmPasswordView.getText().length() >= 6)) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * After a successful change the session is logged out and then expired, and the toast asks the
     * user to log in again. The Mine tab is paused behind this screen and misses the expiry, so
     * login opens from here.
     */
    void onPasswordModified() {
        ToastUtils.showLong(R.string.password_modified_please_relogin);
        UserSession.logout();
        UserSession.expire();
        navigateTo(LoginActivity.class);
        // Finishing removes this form from the back stack, so Back from the login screen does not
        // land on a form whose session has just ended.
        getHostActivity().finish();
    }
}
