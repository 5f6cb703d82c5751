/*
 * Shared helpers for the user-screen tests. waitFor pumps the main looper until a condition holds
 * and then asserts it. type and clickMenu drive views by id. newUser and login create and log in
 * accounts by filling the real RegisterActivity and LoginActivity screens, so UserSession ends up
 * holding whatever those screens store.
 */
package com.zw.yixi.ui.mine.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.ui.mine.user.login.LoginActivity;
import com.zw.yixi.ui.mine.user.register.RegisterActivity;
import com.zw.yixi.user.UserSession;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Test helpers: waiting on the main looper, typing, and accounts made on the app's own screens. */
public class Accounts {

    /**
     * Appended to each generated account name, so two accounts made within the same millisecond
     * still get different names.
     */
    private static int count;

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After at most 200 rounds of 25 ms the condition is checked once more, and the test fails
        // if it still does not hold.
        assertTrue(done.call());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the title bar's menu (its last view). */
    public static void clickMenu(Activity activity) {
        // The menu is the last child of the title bar's first child; idling after the click runs
        // whatever the click posted.
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a fresh account with password 123456 and logs it in; returns the account. */
    public static String newUser(String nickname) throws Exception {
        Backend.ensureStarted();
        // With a clock ending in 12345 and count at 0, this gives "user12345x0"; the modulo keeps
        // the name short.
        String account = "user" + System.currentTimeMillis() % 100000 + "x" + count++;
        final Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.cev_account, account);
        type(register, R.id.cev_nickname, nickname);
        type(register, R.id.cev_account_password, "123456");
        type(register, R.id.cev_confirm_account_password, "123456");
        register.findViewById(R.id.tv_register).performClick();
        // The register screen finishing is not taken as a login; login runs separately below.
        waitFor(register::isFinishing);
        login(account, "123456");
        return account;
    }

    public static void login(String account, String password) throws Exception {
        Backend.ensureStarted();
        final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.cev_account, account);
        type(login, R.id.cev_account_password, password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        // The login screen finishing is not enough on its own; a stored token is required as well.
        assertTrue(UserSession.hasToken());
    }
}
