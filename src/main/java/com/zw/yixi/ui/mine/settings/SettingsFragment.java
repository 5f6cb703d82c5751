/*
 * Renders the settings screen and acts as the view for SettingsPresenter. Its rows are bound in
 * onCreateView, and onActivityCreated attaches one listener object per row; each listener calls
 * back into the presenter. The presenter in turn calls the package-private methods here to update
 * the cache size, hide account rows, navigate or show the upgrade dialog. The version field is
 * shared with UpgradeDialogListener, which reads it when the user confirms an upgrade, so it is
 * saved as JSON across recreation.
 */
package com.zw.yixi.ui.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.entity.Version;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.main.MainActivity;
import com.zw.yixi.ui.mine.settings.feedback.FeedbackActivity;
import com.zw.yixi.ui.mine.user.password.PasswordActtivity;
import com.zw.yixi.ui.web.WebLauncher;
import com.zw.yixi.weiget.OptionButton;
import com.zw.yixi.weiget.TitleBar;

public class SettingsFragment extends BaseMvpFragment<SettingsPresenter> {
    private TitleBar titleBar;
    private OptionButton modifyPasswordButton;
    private OptionButton clearCacheButton;
    private OptionButton feedbackButton;
    private TextView cacheSizeText;
    private OptionButton aboutUsButton;
    private OptionButton checkUpdateButton;
    private OptionButton logoutButton;
    private OptionButton exitButton;

    /**
     * Set by showUpgradeDialog or restored from saved state; it stays null until an update has
     * been found.
     */
    Version version;

    /**
     * A single instance per fragment, reused both for a new dialog and for re-binding a dialog
     * that survived recreation.
     */
    private DialogListener upgradeListener = new UpgradeDialogListener(this);

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings_view, container, false);
        titleBar = (TitleBar) rootView.findViewById(R.id.titlebar);
        modifyPasswordButton = (OptionButton) rootView.findViewById(R.id.ob_modify_password);
        clearCacheButton = (OptionButton) rootView.findViewById(R.id.ob_clear_cache);
        feedbackButton = (OptionButton) rootView.findViewById(R.id.ob_feedback);
        cacheSizeText = (TextView) rootView.findViewById(R.id.tv_cache_size);
        aboutUsButton = (OptionButton) rootView.findViewById(R.id.ob_about_us);
        checkUpdateButton = (OptionButton) rootView.findViewById(R.id.ob_check_update);
        logoutButton = (OptionButton) rootView.findViewById(R.id.ob_logout_current_account);
        exitButton = (OptionButton) rootView.findViewById(R.id.ob_exit_yixi);

        return rootView;
    }

    /**
     * Runs after onCreateView, so every view field is already bound when the listeners are
     * attached here.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleBar.setTitle(R.string.settings);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new TitleBarBackListener(this));
        modifyPasswordButton.setOnClickListener(new ModifyPasswordClickListener(this));
        clearCacheButton.setOnClickListener(new ClearCacheClickListener(this));
        // Placeholder text; the presenter replaces it with a formatted size only when the cache is
        // non-empty.
        cacheSizeText.setText(R.string.no_cache_size);
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        aboutUsButton.setOnClickListener(new AboutUsClickListener(this));
        checkUpdateButton.setOnClickListener(new CheckUpdateClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        exitButton.setOnClickListener(new ExitClickListener(this));

        // 重建后为已显示的升级对话框重新绑定监听
        if(savedInstanceState != null) {
            // Gson writes a null version as the JSON literal null and reads it back as null, so a
            // fragment that never found an update restores null.
            version = new Gson().fromJson(savedInstanceState.getString("version"), Version.class);
            // This tag must match the one used in showUpgradeDialog.
            ConfirmDialog dialog = (ConfirmDialog) getFragmentManager().findFragmentByTag("upgrade_dialog");
            if(dialog != null) dialog.setDialogListener(upgradeListener);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("version", new Gson().toJson(version));
    }

    /**
     * 显示缓存大小
     */
    void setCacheSizeText(String size) {
        cacheSizeText.setText(size);
    }

    /**
     * 关于我们
     */
    void openAboutUs() {
        new WebLauncher(this).withUrl("http://www.shop.example/Zhonchou/about").start();
    }

    void startMainActivity() {
        startActivity(new Intent(getContext(), MainActivity.class));
        // Passing 0 for both animations turns off the transition.
        getHostActivity().overridePendingTransition(0, 0);
    }

    /**
     * 隐藏账户相关选项
     */
    void hideAccountOptions() {
        // GONE also removes the rows' space from the layout.
        modifyPasswordButton.setVisibility(View.GONE);
        logoutButton.setVisibility(View.GONE);
    }

    void openPasswordPage() {
        navigateTo(PasswordActtivity.class);
    }

    /**
     * 反馈
     */
    void openFeedbackPage() {
        navigateTo(FeedbackActivity.class);
    }

    void showUpgradeDialog(Version version) {
        // Stored before the dialog is shown so that the listener and onSaveInstanceState both see
        // this version.
        this.version = version;

        ConfirmDialog.builder().setTitle(getString(R.string.latest_release_found))
            .setMessage(version.getContent())
            .setPositiveText(getString(R.string.update))
            .setNegativeText(getString(R.string.cancel))
            .build()
            .setDialogListener(upgradeListener)
            .show(getFragmentManager(), "upgrade_dialog");
    }
}
