/*
 * Robolectric tests of the user info screen. One checks that a seeded account's nickname, gender
 * and verification state are shown. The other takes a fresh account through changing its gender in
 * a dialog, its nickname on NicknameActivity, and its avatar through SelectorActivity and
 * CropActivity, checking UserSession and the info screen after each step. Screens that
 * InfoActivity starts are caught from the shadow's started intents, built by hand from those
 * intents, and their results are fed back with receiveResult.
 */
package com.zw.yixi.ui.mine.user.info;

import static com.zw.yixi.ui.mine.user.Accounts.clickMenu;
import static com.zw.yixi.ui.mine.user.Accounts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.CategoryDialog;
import com.zw.yixi.ui.mine.user.Accounts;
import com.zw.yixi.ui.mine.user.info.nickname.NicknameActivity;
import com.zw.yixi.ui.photo.crop.CropActivity;
import com.zw.yixi.ui.photo.preview.PreviewActivity;
import com.zw.yixi.ui.photo.selector.SelectorActivity;
import com.zw.yixi.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

// The backend stand-in serves TLS from this JVM; Conscrypt as provider breaks the JDK's TLS.
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class InfoActivityTest {

    /**
     * Reads the shown text of the TextView with the given id as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSessionUser() throws Exception {
        // alice01 already exists on the backend, so the expected values are fixed.
        Accounts.login("alice01", "abcdef");
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        assertEquals("Alice", text(controller.get(), R.id.tv_nickname));
        assertEquals("Female", text(controller.get(), R.id.tv_gender));
        assertEquals("Verified", text(controller.get(), R.id.tv_verification_state));
        controller.pause();
    }

    @Test
    public void changesGenderNicknameAndAvatar() throws Exception {
        Accounts.newUser("Kim");
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        final InfoActivity activity = controller.get();
        // A newly registered account shows "Male" before any change is made.
        assertEquals("Male", text(activity, R.id.tv_gender));

        activity.findViewById(R.id.ob_gender).performClick();
        // Idling runs the transaction that adds the gender dialog, so the dialog can then be found
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((CategoryDialog) activity.getSupportFragmentManager().findFragmentByTag("gender_choice_dialog"))
                .onSelection(null, null, 1, "Female");
        // Position 1 with "Female" goes straight to the dialog's selection callback, and the wait
        // ends once the session user's gender is 1.
        waitFor(() -> UserSession.getUser().getGender() == 1);
        assertEquals("Female", text(activity, R.id.tv_gender));

        activity.findViewById(R.id.ob_nickname).performClick();
        // The click only records a start intent; building the activity from that intent gives
        // NicknameActivity the extras InfoActivity sent.
        final NicknameActivity nickname = Robolectric.buildActivity(NicknameActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Kim", text(nickname, R.id.et_nickname));
        Accounts.type(nickname, R.id.et_nickname, "");
        clickMenu(nickname);
        // An empty nickname is refused with a prompt dialog, and the screen stays open.
        assertNotNull(nickname.getSupportFragmentManager().findFragmentByTag("eempty_nickname_prompt_dialog"));
        Accounts.type(nickname, R.id.et_nickname, "Kimberly");
        clickMenu(nickname);
        waitFor(nickname::isFinishing);
        assertEquals("Kimberly", UserSession.getUser().getName());
        // The info screen shows the new nickname without being reopened.
        assertEquals("Kimberly", text(activity, R.id.tv_nickname));

        // Avatar: the selector (single) returns a photo, the crop screen writes its square JPEG.
        final String oldAvatar = UserSession.getUser().getAvatar();
        activity.findViewById(R.id.ob_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The permission is granted before the selector is built, so the selector opens with
        // storage access.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class, pick.intent).setup().get();
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // A real 64 by 48 JPEG is written, so the path handed to the selector names a readable
        // image.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        selector.onSingleImageSelected(photo.getPath());
        // The selector's result intent, which carries the picked path, goes back to InfoActivity,
        // and InfoActivity then starts CropActivity.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // CropActivity is never built; instead its square output is written to crop_avatar.jpg in
        // the external cache dir, and an OK result with no data is delivered.
        ImageIO.write(new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(activity.getExternalCacheDir(), "crop_avatar.jpg"));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The upload counts as done once the session's avatar differs from the old one, and the
        // new value must be a URL under the uploads path.
        waitFor(() -> !oldAvatar.equals(UserSession.getUser().getAvatar()));
        assertTrue(UserSession.getUser().getAvatar().startsWith("http://www.shop.example/uploads/"));
        // An upload cut by a pause takes its progress dialog with it.
        android.support.v4.app.Fragment info = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        info.onActivityResult(102, Activity.RESULT_OK, null); // a second crop result; the activity passes on only one
        // The pause comes while this second upload is still running.
        controller.pause().resume();
        info.getChildFragmentManager().executePendingTransactions();
        assertNull(info.getChildFragmentManager().findFragmentByTag("upload_avatar_dialog"));

        // Tapping the avatar previews it, read only.
        activity.findViewById(R.id.av_avatar).performClick();
        // The preview is opened with a plain start, not a start for result.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity previewActivity = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        ViewGroup frame = (ViewGroup) previewActivity.findViewById(R.id.photo_preview_frame);
        // The pager's adapter holds exactly one page, the avatar.
        assertEquals(1, ((ViewPager) frame.getChildAt(0)).getAdapter().getCount());
        controller.pause();
    }
}
