/*
 * Fragment for the registration form. All four fields share one text watcher that enables the
 * register button based on their lengths, the button's listener checks the passwords and submits
 * through the presenter, and a clickable span in the prompt opens the user agreement. Field
 * contents, including both passwords, are written to the instance state bundle and restored after
 * recreation. The presenter calls back to report success, errors or failures, and destroying the
 * fragment cancels any request in flight.
 */
package com.zw.yixi.ui.mine.user.register;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.web.WebLauncher;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.TitleBar;

public class RegisterView extends BaseMvpFragment<RegisterPresenter>
        implements TextWatcher {
    /**
     * These fields are package-visible because RegisterClickListener reads them and disables
     * registerButton while a request runs.
     */
    ClearEditView accountView;
    ClearEditView nicknameView;
    ClearEditView passwordView;
    ClearEditView confirmPasswordView;
    TextView       registerButton;
    private TextView   agreementText;
    private TitleBar titleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_view, container, false);
        titleBar = ((TitleBar) view.findViewById(R.id.titlebar));
        accountView = ((ClearEditView) view.findViewById(R.id.cev_account));
        nicknameView = ((ClearEditView) view.findViewById(R.id.cev_nickname));
        passwordView = ((ClearEditView) view.findViewById(R.id.cev_account_password));
        confirmPasswordView = ((ClearEditView) view.findViewById(R.id.cev_confirm_account_password));
        registerButton = ((TextView) view.findViewById(R.id.tv_register));
        agreementText = ((TextView) view.findViewById(R.id.tv_agree_agreement_prompt));
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.register);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new BackClickListener(this));
        accountView.addTextChangedListener(this);
        nicknameView.addTextChangedListener(this);
        passwordView.addTextChangedListener(this);
        confirmPasswordView.addTextChangedListener(this);
        // The watcher runs only on edits, so the button starts disabled here.
        registerButton.setEnabled(false);
        registerButton.setOnClickListener(new RegisterClickListener(this));
        // getText keeps any styling from the string resource, and the span applied below uses
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end stays outside the link.
        SpannableString string = new SpannableString(getText(R.string.agree_agreement));
        // The agreement title starts after the 7-character prompt prefix
        string.setSpan(new AgreementSpan(getColor(R.color.agree_agreement_color),
                        new AgreementClickListener(this)),
                7, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(string);
        // LinkMovementMethod is what sends taps on this TextView to the span's onClick; without it
        // the link would not respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Restoring happens after the watchers are attached, so each setText triggers
        // onTextChanged and the button's state is recomputed from the restored lengths.
        if (savedInstanceState != null) {
            String account = savedInstanceState.getString("account");
            String nick = savedInstanceState.getString("nickname");
            String password = savedInstanceState.getString("password");
            String confirm = savedInstanceState.getString("confirm_password");
            accountView.setText(account);
            nicknameView.setText(nick);
            passwordView.setText(password);
            confirmPasswordView.setText(confirm);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button needs an account of at least 5 characters, a nickname of 2 and passwords of 6
        // each. Example: a 4-character account keeps the button disabled even when every other
        // field is valid.
        if ((accountView.getText().length() >= 5) &&
                (nicknameView.getText().length() >= 2) &&
                (passwordView.getText().length() >= 6) &&
                (confirmPasswordView.getText().length() >= 6)) {
            registerButton.setEnabled(true);
        } else {
            registerButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * These keys must match the ones read back in onActivityCreated.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("account", accountView.getText().toString());
        outState.putString("nickname", nicknameView.getText().toString());
        outState.putString("password", passwordView.getText().toString());
        outState.putString("confirm_password", confirmPasswordView.getText().toString());
    }

    void openWebPage(String url) {
        new WebLauncher(this)
                .withUrl(url)
                .start();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops the subscriber from calling back into a view that is gone.
        getPresenter().cancelRequest();
    }

    void onRegisterSuccess() {
        ToastUtils.showShort(R.string.register_success);
        Activity activity = getHostActivity();
        // RESULT_OK tells the caller that registration succeeded, and the screen is then left
        // through the normal back handling.
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }

    void onRegisterError(String msg) {
        // Re-enables the button that the click listener disabled, so the user can fix the input
        // and retry.
        registerButton.setEnabled(true);
        ToastUtils.showShort(msg);
    }

    void enableRegisterButton() {
        registerButton.setEnabled(true);
    }
}
