/*
 * Robolectric tests of the feedback screen against the backend that TestSession starts. Each test
 * logs in as "tester", opens FeedbackActivity, types into et_feedback and clicks the title bar's
 * submit text. One test covers a successful send: a waiting dialog appears, then a success toast,
 * then the screen finishes. The other covers empty input refused on the device, a server error
 * toast caused by a stale token, and a pause that removes the waiting dialog.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zw.yixi.R;
import com.zw.yixi.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS, which the stand-in's https needs
public class FeedbackActivityTest {

    private ActivityController<FeedbackActivity> controller;
    private FeedbackActivity activity;

    @Before
    public void openAsLoggedInUser() throws Exception {
        // Logging in first stores a valid token in UserSession, so the submit requests carry a
        // session the backend accepts.
        TestSession.logIn("tester", "123456");
        // setup() takes the activity through create, start and resume, so its views exist before
        // any test touches them.
        controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        activity = controller.get();
    }

    private void submit(String text) {
        ((EditText) activity.findViewById(R.id.et_feedback)).setText(text);
        // The assertion fails if no view in the title bar shows the submit text, or if that view
        // has no click listener.
        assertTrue(TestSession.clickText(activity.findViewById(R.id.titlebar), activity.getString(R.string.submit)));
    }

    @Test
    public void sendsFeedbackAndCloses() throws Exception {
        submit("The project list could load faster.");
        // The dialog is added through a fragment transaction, and running the pending ones makes
        // it findable by tag right after the click.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        TestSession.await(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextIsRefusedAndAServerErrorShowsItsMessage() throws Exception {
        submit("");
        assertEquals(activity.getString(R.string.feedback_content_canot_be_null), ShadowToast.getTextOfLatestToast());
        activity.getSupportFragmentManager().executePendingTransactions();
        // Empty text is rejected before any request is made, so no waiting dialog is committed.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));

        // Overwriting the token makes the next request fail on the server, and the server's
        // message becomes the toast.
        UserSession.saveToken("stale-token");
        submit("Hello");
        TestSession.await(() -> "please log in again".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("please log in again", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A submit cut by a pause takes its waiting dialog with it.
        submit("Hello again");
        // The pause comes while the request is still in flight.
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
    }
}
