/*
 * Robolectric tests of the login screen and the registration it leads to. The login form lives in
 * a LoginView fragment, and the tests reach its fields and button directly. They check that the
 * cached user is filled in, the button's enabling rule, a successful login storing the session,
 * and a rejected login with its server message. They also cover a null success handled by
 * LoginSubscriber, and a round trip through RegisterActivity that brings the new account back to
 * login.
 */
package com.zw.yixi.ui.mine.user.login;

import static com.zw.yixi.ui.mine.user.Accounts.type;
import static com.zw.yixi.ui.mine.user.Accounts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.entity.User;
import com.zw.yixi.ui.mine.user.register.RegisterActivity;
import com.zw.yixi.ui.web.WebActivity;
import com.zw.yixi.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

// The backend stand-in serves TLS from this JVM; Conscrypt as provider breaks the JDK's TLS.
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Every test talks to the backend, so it is started before each one.
        Backend.ensureStarted();
    }

    private static LoginView view(Activity activity) {
        // The form is a fragment in android.R.id.content, cast to LoginView to reach its fields.
        return (LoginView) ((LoginActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void theCachedAccountIsFilledInAndLoginStoresTheSession() throws Exception {
        User cached = new User();
        cached.setUsername("tester");
        // Saving a user that has only a username makes that name the cached account the screen
        // fills in.
        UserSession.saveUser(cached);
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginView view = view(activity);
        assertEquals("tester", view.accountEdit.getText().toString());
        view.passwordEdit.setText("12345");
        // For this account, a five-character password leaves the button disabled and a
        // six-character one enables it.
        assertFalse(view.loginButton.isEnabled());
        view.passwordEdit.setText("123456");
        assertTrue(view.loginButton.isEnabled());

        view.loginButton.performClick();
        waitFor(activity::isFinishing);
        // The session now holds the user returned by the backend (id 1, named "Tester"), not the
        // cached one.
        assertEquals(1, UserSession.getUser().getId());
        assertEquals("Tester", UserSession.getUser().getName());
        assertTrue(UserSession.hasToken());
    }

    @Test
    public void aRejectedLoginShowsWhyAndCanBeRetried() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final LoginView view = view(activity);
        type(activity, R.id.cev_account, "tester");
        type(activity, R.id.cev_account_password, "000000");
        view.loginButton.performClick();
        // The button is disabled while the request runs and enabled again once it fails, which is
        // what the wait watches for.
        assertFalse(view.loginButton.isEnabled());
        waitFor(view.loginButton::isEnabled);
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A success without a user is a failure too.
        view.loginButton.setEnabled(false);
        // A subscriber built on the presenter's model is given a null user, as if the request had
        // succeeded.
        new LoginSubscriber(view.getPresenter().getModel()).onNext(null);
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(view.loginButton.isEnabled());
    }

    @Test
    public void registeringReturnsToLoginWithTheNewAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_create_account_prompt).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The mask keeps the low 16 bits of the request code, the part that belongs to the caller
        // when the support FragmentActivity starts an activity for a fragment.
        assertEquals(39321, started.requestCode & 0xffff);
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();

        // The coloured part of the prompt opens the user agreement.
        TextView agreement = (TextView) register.findViewById(R.id.tv_agree_agreement_prompt);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // Clicking the first ClickableSpan in the prompt starts WebActivity with the agreement
        // address in its "url" extra.
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://service.example/zhonchou/user_agreement", web.getStringExtra("url"));

        // A clock ending in 12345 gives "newbie12345", so each run registers a new name.
        String account = "newbie" + System.currentTimeMillis() % 100000;
        type(register, R.id.cev_account, account);
        type(register, R.id.cev_nickname, "N");
        type(register, R.id.cev_account_password, "abcdef");
        type(register, R.id.cev_confirm_account_password, "abcdeg");
        TextView button = (TextView) register.findViewById(R.id.tv_register);
        // A one-character nickname keeps the register button disabled even though every field is
        // filled.
        assertFalse(button.isEnabled());
        type(register, R.id.cev_nickname, "Newbie");
        button.performClick();
        // Once the nickname is valid the button works, and the password mismatch is caught on
        // click and shown as a toast without finishing.
        assertEquals(register.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        type(register, R.id.cev_confirm_account_password, "abcdef");
        button.performClick();
        waitFor(register::isFinishing);

        // RegisterActivity's result code goes back to the login screen as the answer to the
        // request it started.
        shadowOf(login).receiveResult(started.intent, shadowOf(register).getResultCode(), null);
        // The login fragment takes the new account from that result and fills it in.
        assertEquals(account, view(login).accountEdit.getText().toString());
        // The backend holds the account: it logs in.
        type(login, R.id.cev_account_password, "abcdef");
        view(login).loginButton.performClick();
        waitFor(login::isFinishing);
        assertEquals("Newbie", UserSession.getUser().getName());
    }
}
