/*
 * Tests the Mine tab's menu for a logged-out user and a logged-in user, and the header nickname
 * across pause and resume. @Before starts the backend and logs out, so no login carries over from
 * an earlier test. openMineTab builds MainActivity, clicks the third tab and flushes the child
 * fragment manager. opens clicks a view inside mineFrame and returns the class name of the next
 * activity started on the application.
 */
package com.zw.yixi.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.ui.main.MainActivity;
import com.zw.yixi.ui.mine.address.list.ListActivity;
import com.zw.yixi.ui.mine.crowdfunding.follow.FollowActivity;
import com.zw.yixi.ui.mine.crowdfunding.launche.LauncheActivity;
import com.zw.yixi.ui.mine.crowdfunding.support.SupportActivity;
import com.zw.yixi.ui.mine.refund.RefundActivity;
import com.zw.yixi.ui.mine.settings.SettingsActivity;
import com.zw.yixi.ui.mine.settings.feedback.TestSession;
import com.zw.yixi.ui.mine.user.info.InfoActivity;
import com.zw.yixi.ui.mine.user.login.LoginActivity;
import com.zw.yixi.ui.mine.withdrawals.WithdrawalsActivity;
import com.zw.yixi.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS, which the stand-in's https needs
public class MineFragmentTest {

    /**
     * Starts are read from the application's shadow, because the screens are started from a
     * fragment or a session rather than from a known activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void startLoggedOut() {
        Backend.ensureStarted();
        UserSession.logout();
    }

    /** The Mine tab, as the user reaches it from the main screen. */
    private MainActivity openMineTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.bottomTabLayout)).getChildAt(2).performClick();
        controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getChildFragmentManager().executePendingTransactions();
        return controller.get();
    }

    private String nickname() {
        return ((TextView) controller.get().findViewById(R.id.tv_nickname)).getText().toString();
    }

    private String opens(int id) {
        // The home tab's rows have avatars too: look inside the Mine tab.
        controller.get().findViewById(R.id.mineFrame).findViewById(id).performClick();
        // getNextStartedActivity also removes the intent from the queue, so each call sees only
        // the start caused by its own click.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutTheMenuAsksForALoginAndTheHeaderFollowsIt() throws Exception {
        openMineTab();
        assertEquals(app.getString(R.string.please_login), nickname());
        for (int id : new int[] {R.id.av_avatar, R.id.ob_launche_crowdfunding, R.id.ob_support_crowdfunding,
                R.id.ob_follow_crowdfunding, R.id.ob_my_address, R.id.ob_refund, R.id.ob_withdrawals}) {
            // While logged out, each of these seven entries leads to LoginActivity.
            assertEquals(LoginActivity.class.getName(), opens(id));
        }
        // Settings opens without a login.
        assertEquals(SettingsActivity.class.getName(), opens(R.id.ob_settings));

        // Back from the login screen, the header shows the user.
        controller.pause();
        TestSession.logIn("tester", "123456");
        controller.resume();
        assertEquals("Tester", nickname());
    }

    @Test
    public void loggedInTheMenuOpensEachScreen() throws Exception {
        TestSession.logIn("tester", "123456");
        openMineTab();
        assertEquals("Tester", nickname());
        assertEquals(InfoActivity.class.getName(), opens(R.id.tv_nickname));
        assertEquals(LauncheActivity.class.getName(), opens(R.id.ob_launche_crowdfunding));
        assertEquals(SupportActivity.class.getName(), opens(R.id.ob_support_crowdfunding));
        assertEquals(FollowActivity.class.getName(), opens(R.id.ob_follow_crowdfunding));
        assertEquals(ListActivity.class.getName(), opens(R.id.ob_my_address));
        assertEquals(RefundActivity.class.getName(), opens(R.id.ob_refund));
        assertEquals(WithdrawalsActivity.class.getName(), opens(R.id.ob_withdrawals));

        // A logout on the settings screen above clears the header on the way back.
        controller.pause();
        // The logout is done on a separate SettingsActivity while the main screen is paused.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.ob_logout_current_account).performClick();
        controller.resume();
        assertEquals(app.getString(R.string.please_login), nickname());
    }

    @Test
    public void anExpiredSessionOpensMainThenLoginAndClearsTheHeader() throws Exception {
        TestSession.logIn("tester", "123456");
        openMineTab();
        // Earlier starts are cleared, so the two starts read below come only from the expiry.
        shadowOf(app).clearNextStartedActivities();
        UserSession.expire();
        // The latest start comes first: login over the main screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // MainActivity is read second because it was started before LoginActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(app.getString(R.string.please_login), nickname());
    }
}
