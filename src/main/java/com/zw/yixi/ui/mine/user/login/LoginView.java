/*
 * Fragment for the login form. It binds the title bar, avatar, account and password fields, login
 * button and register prompt, and watches both fields to decide when login is allowed. showUser
 * fills the account from a cached or newly registered user and remembers the first such user's
 * avatar, so typing that account again restores it. The presenter calls back to open registration,
 * show errors, re-enable the button or close, and onDestroy cancels any running login.
 */
package com.zw.yixi.ui.mine.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.entity.User;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.user.register.RegisterActivity;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.AvatarView;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.TitleBar;

public class LoginView extends BaseMvpFragment<LoginPresenter> implements TextWatcher {

    private TitleBar titleBar;
    private AvatarView avatarView;

    /**
     * Package-visible so the login button listener can read both fields and toggle the button.
     */
    ClearEditView accountEdit;
    ClearEditView passwordEdit;
    TextView loginButton;

    private TextView registerPrompt;

    /**
     * Set by the first showUser call; later users do not replace the remembered account and
     * avatar.
     */
    private boolean hasSavedUser;
    private String savedAccount;
    private String savedAvatarUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_view, container, false);

        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        avatarView = (AvatarView) view.findViewById(R.id.av_avatar);

        accountEdit = (ClearEditView) view.findViewById(R.id.cev_account);
        passwordEdit = (ClearEditView) view.findViewById(R.id.cev_account_password);
        loginButton = (TextView) view.findViewById(R.id.tv_login);

        registerPrompt = (TextView) view.findViewById(R.id.tv_create_account_prompt);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleBar.setTitle(R.string.login);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new LoginTitleBarListener(this));

        accountEdit.addTextChangedListener(this); //监听文本改变事件
        passwordEdit.addTextChangedListener(this);

        loginButton.setOnClickListener(new LoginButtonClickListener(this));
        // Starts disabled; onTextChanged enables it once both fields are long enough.
        loginButton.setEnabled(false);

        // A tap goes through the presenter, which calls back openRegister.
        registerPrompt.setOnClickListener(new RegisterButtonClickListener(this));
    }

    void openRegister() {
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        // request code of the registration screen
        startActivityForResult(intent, 39321);
    }

    void showUser(User user) {
        String avatar = user.getAvatar();
        String account = user.getUsername();
        ImageLoader.loadUrl(this, avatarView, avatar);
        accountEdit.setText(account);
        // Each setText also fires onTextChanged, which rechecks the button; clearing the password
        // and focusing it leaves only the password to type.
        passwordEdit.setText(null);
        passwordEdit.requestFocus();

        // Only the first user shown is remembered, whether it came from the cache or from
        // registration.
        if (!hasSavedUser) {
            savedAccount = account;
            savedAvatarUrl = avatar;
            hasSavedUser = true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Both fields share this watcher, so the account is read directly rather than from s.
        Editable account = accountEdit.getText();
        // Example: the account "alice" (5 characters) with a 6-character password enables the
        // button, while a 4-character account clears the avatar and disables it.
        if (account.length() >= 5) {

            // Restores the remembered avatar only when the typed account exactly matches the first
            // user shown.
            if (savedAccount != null && savedAccount.equals(account.toString())) {
                ImageLoader.loadUrl(this, avatarView, savedAvatarUrl);
            }

            if (passwordEdit.getText().length() >= 6) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        } else {
            avatarView.setImageDrawable(null);
            loginButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    void showError(String errMsg) {
        // Called for server rejections; re-enabling lets the user retry at once.
        loginButton.setEnabled(true);
        ToastUtils.showShort(errMsg);
    }

    void goBack3() {
        getHostActivity().onBackPressed();
    }

    void enableLoginButton() {
        loginButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops an unfinished login from calling back into a destroyed view.
        getPresenter().cancelLogin();
    }
}
