/*
 * Shows the personal-center screen: an avatar and nickname header above a column of option
 * buttons. onCreateView only looks views up, and onActivityCreated then gives each button a small
 * listener. Each listener asks the fragment for its presenter at click time and calls one
 * presenter method. The presenter checks the session, then calls back into the navigation methods
 * here. It also pushes session state into the header through showUser and showLoggedOut. The
 * listeners dereference the bound views, so onCreateView must have run before onActivityCreated.
 */
package com.zw.yixi.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.entity.User;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.main.MainActivity;
import com.zw.yixi.ui.mine.address.list.AddressListLauncher;
import com.zw.yixi.ui.mine.crowdfunding.follow.FollowActivity;
import com.zw.yixi.ui.mine.crowdfunding.launche.LauncheActivity;
import com.zw.yixi.ui.mine.crowdfunding.support.SupportActivity;
import com.zw.yixi.ui.mine.refund.RefundActivity;
import com.zw.yixi.ui.mine.settings.SettingsActivity;
import com.zw.yixi.ui.mine.user.info.InfoActivity;
import com.zw.yixi.ui.mine.user.login.LoginActivity;
import com.zw.yixi.ui.mine.withdrawals.WithdrawalsActivity;
import com.zw.yixi.weiget.AvatarView;
import com.zw.yixi.weiget.OptionButton;

public class MineFragment extends BaseMvpFragment<MinePresenter> {

    /**
     * Tapping either header view opens user info with a session, or login without one.
     */
    private AvatarView avatarView;
    private TextView nicknameView;

    private OptionButton launchCrowdfundingButton;
    private OptionButton supportCrowdfundingButton;
    private OptionButton followCrowdfundingButton;
    private OptionButton myAddressButton;
    private OptionButton refundButton;
    private OptionButton withdrawalsButton;
    private OptionButton settingsButton;

    /**
     * One shared instance serves both the avatar and the nickname, so the two taps behave the
     * same.
     */
    private View.OnClickListener userInfoClickListener = new UserInfoClickListener(this);

    /**
     * Only binds views; listeners and initial text are set in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mine_view, container, false);
        avatarView = (AvatarView) view.findViewById(R.id.av_avatar);
        nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
        launchCrowdfundingButton = (OptionButton) view.findViewById(R.id.ob_launche_crowdfunding);
        supportCrowdfundingButton = (OptionButton) view.findViewById(R.id.ob_support_crowdfunding);
        followCrowdfundingButton = (OptionButton) view.findViewById(R.id.ob_follow_crowdfunding);
        myAddressButton = (OptionButton) view.findViewById(R.id.ob_my_address);
        refundButton = (OptionButton) view.findViewById(R.id.ob_refund);
        withdrawalsButton = (OptionButton) view.findViewById(R.id.ob_withdrawals);
        settingsButton = (OptionButton) view.findViewById(R.id.ob_settings);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        avatarView.setOnClickListener(userInfoClickListener);
        nicknameView.setOnClickListener(userInfoClickListener);
        // This is only the starting text: the presenter's onResume overwrites it through showUser
        // or showLoggedOut.
        nicknameView.setText(R.string.please_login);
        launchCrowdfundingButton.setOnClickListener(new LaunchCrowdfundingClickListener(this));
        supportCrowdfundingButton.setOnClickListener(new SupportCrowdfundingClickListener(this));
        followCrowdfundingButton.setOnClickListener(new FollowCrowdfundingClickListener(this));
        myAddressButton.setOnClickListener(new MyAddressClickListener(this));
        refundButton.setOnClickListener(new RefundClickListener(this));
        withdrawalsButton.setOnClickListener(new WithdrawalsClickListener(this));
        settingsButton.setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * Used by the presenter whenever an action needs a session token and none exists.
     */
    void showLoginPage() {
        navigateTo(LoginActivity.class);
    }

    void showUser(User user) {
        // A null user leaves the header unchanged, so whatever was shown before stays on screen.
        if (user != null) {
            ImageLoader.loadUrl(this, avatarView, user.getAvatar());
            String nickname = user.getName();
            // Falls back to the login username when the display name is null or empty, e.g. name
            // "" and username "u1" shows "u1".
            nicknameView.setText(TextUtils.isEmpty(nickname) ? user.getUsername() : nickname);
        }
    }

    void openSettings() {
        navigateTo(SettingsActivity.class);
    }

    /**
     * Clears the avatar and restores the login prompt set in onActivityCreated.
     */
    void showLoggedOut() {
        avatarView.setImageDrawable(null);
        nicknameView.setText(R.string.please_login);
    }

    void openUserInfo() {
        navigateTo(InfoActivity.class);
    }

    void openLaunchCrowdfunding() {
        navigateTo(LauncheActivity.class);
    }

    void openSupportCrowdfunding() {
        navigateTo(SupportActivity.class);
    }

    void openFollowCrowdfunding() {
        navigateTo(FollowActivity.class);
    }

    void openMyAddress() {
        // Unlike the other targets, the address list opens through its own launcher in management
        // mode instead of a plain navigateTo.
        new AddressListLauncher(this).forManagement().open();
    }

    void openRefund() {
        navigateTo(RefundActivity.class);
    }

    void openWithdrawals() {
        navigateTo(WithdrawalsActivity.class);
    }

    /**
     * Called when the session expires. It starts the main screen first and the login screen
     * second, so login is the last screen started.
     */
    void openMainAndLogin() {
        navigateTo(MainActivity.class);
        navigateTo(LoginActivity.class);
    }
}
