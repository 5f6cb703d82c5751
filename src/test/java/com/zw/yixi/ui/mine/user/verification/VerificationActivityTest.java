/*
 * Robolectric tests of the identity verification screen, which loads the user's record and then
 * shows either an editable form or the record's state. open waits for one of those two outcomes,
 * and expectToast drives the checks made on the device one input at a time. pickPhotos feeds three
 * JPEGs through SelectorActivity, and submit fills a valid form and waits for the success toast.
 * The tests cover validation and submitting for a fresh account, resubmitting after a failed
 * record, a certified record's date and session flag, and failures from a pause and an expired
 * token.
 */
package com.zw.yixi.ui.mine.user.verification;

import static com.zw.yixi.ui.mine.user.Accounts.clickMenu;
import static com.zw.yixi.ui.mine.user.Accounts.type;
import static com.zw.yixi.ui.mine.user.Accounts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.mine.user.Accounts;
import com.zw.yixi.ui.photo.selector.SelectorActivity;
import com.zw.yixi.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

// The backend stand-in serves TLS from this JVM; Conscrypt as provider breaks the JDK's TLS.
// The picked photos are shown through ImageDecoder, which needs the native graphics.
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationActivityTest {

    /**
     * The record loads asynchronously, so the screen is ready only once the form is shown or a
     * state text exists.
     */
    private static ActivityController<VerificationActivity> open() throws Exception {
        final ActivityController<VerificationActivity> controller = Robolectric.buildActivity(VerificationActivity.class).setup();
        waitFor(() -> view(controller.get()).formShown || state(controller.get()) != null);
        return controller;
    }

    private static VerificationView view(VerificationActivity activity) {
        // The screen is a VerificationView fragment in android.R.id.content, read for its
        // formShown flag.
        return (VerificationView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String state(Activity activity) {
        TextView state = (TextView) activity.findViewById(R.id.tv_verification_state);
        // Returns null while the form layout is shown, because the state view is then not found.
        return state == null ? null : state.getText().toString();
    }

    /**
     * Fills the three text fields and submits through the title bar menu; the latest toast must
     * then be the given string resource.
     */
    private static void expectToast(Activity activity, String name, String id, String phone, int message) {
        type(activity, R.id.cev_real_name, name);
        type(activity, R.id.cev_identity_number, id);
        type(activity, R.id.cev_phonne_number, phone);
        clickMenu(activity);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Each photo goes through the selector (single), which answers with the tapped path. */
    private static void pickPhotos(Activity activity) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each click on an image slot starts SelectorActivity for result, and the slots are filled
        // in this order.
        for (int id : new int[]{R.id.siv_positive_image, R.id.siv_opposite_image, R.id.siv_life_photo}) {
            activity.findViewById(id).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class, pick.intent).setup().get();
            // Naming the file after the view id gives each slot its own image.
            File photo = new File(activity.getCacheDir(), id + ".jpg");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            selector.onSingleImageSelected(photo.getPath());
            // The selector's result intent carries the picked path back to the verification
            // screen.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        }
    }

    private static void submit(ActivityController<VerificationActivity> controller) throws Exception {
        final VerificationActivity activity = controller.get();
        pickPhotos(activity);
        type(activity, R.id.cev_real_name, "Li Lei");
        type(activity, R.id.cev_identity_number, "11010119900101123X");
        type(activity, R.id.cev_phonne_number, "13800000009");
        // Coming back to the screen keeps the form.
        controller.pause().resume();
        assertEquals("Li Lei", ((TextView) activity.findViewById(R.id.cev_real_name)).getText().toString());
        // Clearing toasts stops a success toast from an earlier submit in the same test from
        // ending the wait at once.
        ShadowToast.reset();
        clickMenu(activity);
        final String done = activity.getString(R.string.submit_verification_info_success);
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // After success the fields stay on screen but are disabled.
        assertFalse(activity.findViewById(R.id.cev_real_name).isEnabled());
    }

    @Test
    public void submitsTheFormThenResubmitsWhenNotPassed() throws Exception {
        Accounts.newUser("Lee");
        ActivityController<VerificationActivity> controller = open();
        Activity activity = controller.get();
        assertTrue(view(controller.get()).formShown);
        // Each call breaks one rule while the other inputs stay valid: a one-letter name, a name
        // with "#", a 10-character ID, a 7-digit phone, an 11-digit phone starting with 2, then
        // all text valid but no photos.
        expectToast(activity, "L", "11010119900101123X", "13800000009", R.string.real_name_must_greater_than_two);
        expectToast(activity, "Li#", "11010119900101123X", "13800000009", R.string.real_names_are_not_allowed_to_use_special_characters);
        expectToast(activity, "Li Lei", "1101011990", "13800000009", R.string.please_enter_the_18_digit_ID_number);
        expectToast(activity, "Li Lei", "11010119900101123X", "1380000", R.string.please_enter_the_11_digit_phone_number);
        expectToast(activity, "Li Lei", "11010119900101123X", "23800000009", R.string.please_enter_the_correct_phone_number);
        expectToast(activity, "Li Lei", "11010119900101123X", "13800000009",
                R.string.please_choose_to_upload_documents_to_verify_the_identity_of_photos_and_personal_photos);
        submit(controller);
        controller.pause();

        // The backend now holds a record waiting for review.
        controller = open();
        assertEquals(activity.getString(R.string.wait_for_authentication), state(controller.get()));
        controller.pause();

        // A seeded account whose record the backend did not pass.
        Accounts.login("carol1", "111111");
        controller = open();
        // carol1's record opens in the not_passed state, and the menu click below switches the
        // screen back to the form.
        assertEquals(activity.getString(R.string.not_passed), state(controller.get()));
        clickMenu(controller.get());
        assertTrue(view(controller.get()).formShown);
        submit(controller);
        controller.pause();
        controller = open();
        assertEquals(activity.getString(R.string.wait_for_authentication), state(controller.get()));
    }

    @Test
    public void aCertifiedRecordShowsItsDateAndMarksTheSession() throws Exception {
        Accounts.login("alice01", "abcdef");
        // Setting isAuth to 0 first makes the final isValidated check depend on what opening the
        // screen stores.
        UserSession.getUser().setIsAuth(0);
        Activity activity = open().get();
        assertEquals(activity.getString(R.string.certified), state(activity));
        // The verification date must be shown in yyyy-MM-dd form.
        assertTrue(((TextView) activity.findViewById(R.id.tv_verification_date)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(UserSession.isValidated());
    }

    @Test
    public void failedRequestsSayWhy() throws Exception {
        Accounts.newUser("Zed");
        ActivityController<VerificationActivity> controller = open();
        pickPhotos(controller.get());
        type(controller.get(), R.id.cev_real_name, "Li Lei");
        type(controller.get(), R.id.cev_identity_number, "11010119900101123X");
        type(controller.get(), R.id.cev_phonne_number, "13800000009");
        // A submit cut by a pause takes its submit dialog with it (clickMenu would idle the looper).
        ViewGroup bar = (ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.titlebar)).getChildAt(0);
        // The menu is clicked without idling the looper, so the pause and resume happen before the
        // submit work runs.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        controller.pause().resume();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("submit_dialog"));
        // An invalid token makes the next upload fail on the server.
        UserSession.saveToken("expired");
        clickMenu(controller.get());
        // The expected toast is the upload failure text followed directly by the server's message.
        final String uploadFailed = controller.get().getString(R.string.uploading_verification_photo_failed) + "please log in again";
        waitFor(() -> uploadFailed.equals(ShadowToast.getTextOfLatestToast()));
        // Nothing more follows: no crash on the missing URLs, no second message.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(uploadFailed, ShadowToast.getTextOfLatestToast());
        controller.pause();

        // Any failure but "no record" shows the server's message.
        Robolectric.buildActivity(VerificationActivity.class).setup();
        waitFor(() -> "please log in again".equals(ShadowToast.getTextOfLatestToast()));
    }
}
