/*
 * Robolectric test of the password change screen, using a fresh account whose password is 123456.
 * It checks how the confirm button is enabled, a mismatch toast raised on the device, and a server
 * rejection of a wrong old password that keeps the session. It then checks that a pause removes
 * the waiting dialog, and that a successful change clears the token, opens LoginActivity and lets
 * the account log in with the new password.
 */
package com.zw.yixi.ui.mine.user.password;

import static com.zw.yixi.ui.mine.user.Accounts.type;
import static com.zw.yixi.ui.mine.user.Accounts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zw.yixi.R;
import com.zw.yixi.ui.mine.user.Accounts;
import com.zw.yixi.ui.mine.user.login.LoginActivity;
import com.zw.yixi.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

// The backend stand-in serves TLS from this JVM; Conscrypt as provider breaks the JDK's TLS.
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PasswordActtivityTest {

    @Test
    public void aChangedPasswordEndsTheSessionAndOpensLogin() throws Exception {
        String account = Accounts.newUser("Pat");
        // As Settings opens it.
        ActivityController<PasswordActtivity> controller = Robolectric.buildActivity(PasswordActtivity.class).setup();
        final PasswordActtivity activity = controller.get();
        final android.view.View confirm = activity.findViewById(R.id.tv_confirm_modify);
        // The button starts disabled while all fields are empty.
        assertFalse(confirm.isEnabled());
        type(activity, R.id.cev_old_password, "000000");
        type(activity, R.id.cev_new_password, "654321");
        type(activity, R.id.cev_confirm_new_password, "65432");
        // A five-character confirmation keeps the button disabled; the six characters below enable
        // it even though they differ from the new password.
        assertFalse(confirm.isEnabled());
        type(activity, R.id.cev_confirm_new_password, "654320");
        confirm.performClick();
        // The mismatch between the new and confirmed password is caught on the device and shown
        // only as a toast.
        assertEquals(activity.getString(R.string.new_password_mismatch), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.cev_confirm_new_password, "654321");
        confirm.performClick();
        // The old password 000000 is sent to the backend, which rejects it, and the session token
        // is kept.
        waitFor(() -> "the old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserSession.hasToken());
        // A request cut by a pause takes its waiting dialog with it.
        confirm.performClick();
        // The pause comes while this request is still in flight.
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));

        type(activity, R.id.cev_old_password, "123456");
        confirm.performClick();
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.password_modified_please_relogin), ShadowToast.getTextOfLatestToast());
        // After a successful change the token is cleared, and the next started activity is
        // LoginActivity.
        assertFalse(UserSession.hasToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new password asserts that the change reached the backend.
        Accounts.login(account, "654321");
    }
}
