/*
 * Handles the confirm tap. It reads the three fields and submits the old and new passwords only
 * when the new password equals its confirmation; otherwise it shows a mismatch toast.
 */
package com.zw.yixi.ui.mine.user.password;

import android.view.View;

import com.zw.yixi.R;

class SubmitClickListener implements View.OnClickListener {
    final PasswordView passwordView;

    SubmitClickListener(PasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void onClick(View v) {
        String origin = passwordView.oldPasswordView.getText().toString();
        String target = passwordView.newPasswordView.getText().toString();
        String confirm = passwordView.confirmPasswordView.getText().toString();
        // The comparison is exact and case-sensitive, and the old password takes no part in it.
        if (passwordView.getPresenter().passwordsMatch(target, confirm)) {
            passwordView.getPresenter().submitModify(origin, target);
        } else {
            passwordView.showToast5(passwordView.getString(R.string.new_password_mismatch));
        }
    }
}
