/*
 * Screen tests for DetailActivity on project 4, run against the running backend with the user
 * session cleared before each test. open builds the activity with the extras DetailRouter passes
 * and waits until the description and the rewards have loaded. menu and started are shortcuts for
 * the title-bar popup and for the class of the next started activity. The first test covers the
 * project tab: content, rewards, supporters, sharing, report, gallery, the web page, and following
 * or supporting behind a login. The second test posts an update and a comment first, then checks
 * the updates and comments tabs and the comment dialog, including a submit cut by a pause.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import static com.zw.yixi.ui.crowdfunding.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.ui.crowdfunding.Ui;
import com.zw.yixi.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

// Conscrypt, which Robolectric installs first by default, breaks the JDK's TLS with the stand-in.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * This is project 4's description text as the backend serves it.
     */
    static final String CONTENT = "A pot that waters your plant and tells your phone when it is thirsty.";

    @Before
    public void loggedOut() {
        Backend.ensureStarted();
        // With the session cleared, follow and support first ask for a login. Without it, a login
        // left by an earlier test would carry over.
        UserSession.logout();
    }

    /**
     * Each open() overwrites this, so pause and resume always act on the activity opened last.
     */
    static ActivityController<DetailActivity> controller;

    /** Project 4 (Alice's "Smart plant pot"), opened as DetailRouter opens it; waits for its detail. */
    static DetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("project_id", 4).putExtra("project_title", "Smart plant pot");
        controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        DetailActivity activity = controller.get();
        // The wait needs both parts, because the description view and the reward rows are filled
        // from network answers.
        waitFor(() -> activity.findViewById(R.id.tv_description) != null
                && ((ListView) activity.findViewById(R.id.nslv_reward_list)).getCount() > 0);
        return activity;
    }

    static String started(DetailActivity activity) {
        // This consumes the next started intent, so back-to-back calls see successive launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Picks a title-bar menu item the way a user does: menu button, then the popup's row. */
    static void menu(DetailActivity activity, int index) {
        // The last ImageButton in the title bar is the menu button.
        Ui.last(activity.findViewById(R.id.titlebar), ImageButton.class).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = Ui.last(popup.getContentView(), ListView.class);
        // Rows are picked by position with no row view. In these tests 0 shares to friends, 1
        // shares to Moments and 2 reports.
        items.performItemClick(null, index, index);
    }

    @Test
    public void projectTabShowsDetailRewardsSupportersAndItsActions() throws Exception {
        DetailActivity activity = open();
        assertEquals(CONTENT, Ui.withText(activity.findViewById(R.id.tv_description), CONTENT).getText());
        // Project 4 has three rewards.
        assertEquals(3, ((ListView) activity.findViewById(R.id.nslv_reward_list)).getCount());
        assertTrue(((TextView) activity.findViewById(R.id.tv_raised_amount)).getText().toString().startsWith("Raised ¥"));
        // The supporters' first page comes on its own; a short page ends with "No more".
        ListView supporters = (ListView) activity.findViewById(R.id.nslv_supporter_list);
        waitFor(() -> Ui.withText(supporters, "No more") != null);
        // The "No more" item is counted too, so a count above one means at least one supporter is
        // listed.
        assertTrue(supporters.getCount() > 1);

        // Share to friends and to Moments through WeChat.
        menu(activity, 0);
        // lastRequest holds the request most recently sent through the share API.
        SendMessageToWX.Req share = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        // Session scene means a chat with friends; the Timeline scene checked next means Moments.
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);
        assertEquals("Smart plant pot", share.message.title);
        menu(activity, 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.lastRequest).scene);

        // Report opens the report screen for this project.
        menu(activity, 2);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zw.yixi.ui.crowdfunding.report.ReportActivity", report.getComponent().getClassName());
        assertEquals(4, report.getIntExtra("project_id", 0));

        // A gallery image opens the preview; "full details" the web page.
        ViewGroup gallery = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sv_gallery)).getChildAt(0);
        gallery.getChildAt(0).performClick();
        assertEquals("com.zw.yixi.ui.photo.preview.PreviewActivity", started(activity));
        activity.findViewById(R.id.tv_goto_details).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The web page's address ends in the project id, 4.
        assertEquals("http://www.crowdfund.example/zhonchou/project/id/4", web.getStringExtra("url"));

        // Following or supporting asks for a login first.
        activity.findViewById(R.id.tv_follow).performClick();
        assertEquals("com.zw.yixi.ui.mine.user.login.LoginActivity", started(activity));
        activity.findViewById(R.id.tv_goto_support).performClick();
        assertEquals("com.zw.yixi.ui.mine.user.login.LoginActivity", started(activity));

        // After a login on the screen above, the detail reloads with the user: tester follows project 4.
        View follow = activity.findViewById(R.id.tv_follow);
        // Pause, login and resume happen in that order, as if the user came back from the login
        // screen. The resume then reloads the detail with the user, and the follow view turns
        // selected only from the backend's answer.
        controller.pause();
        Ui.login("tester", "123456");
        controller.resume();
        waitFor(follow::isSelected);

        // Unfollow, as the backend now holds too; then follow again.
        follow.performClick();
        waitFor(() -> !follow.isSelected());
        // This second open replaces the static controller.
        DetailActivity again = open();
        assertFalse(again.findViewById(R.id.tv_follow).isSelected());
        again.findViewById(R.id.tv_follow).performClick();
        waitFor(again.findViewById(R.id.tv_follow)::isSelected);

        // Support opens the support screen for this project.
        again.findViewById(R.id.tv_goto_support).performClick();
        Intent support = shadowOf(again).getNextStartedActivity();
        assertEquals("com.zw.yixi.ui.crowdfunding.support.SupportActivity", support.getComponent().getClassName());
        assertEquals(4, support.getIntExtra("project_id", 0));
    }

    @Test
    public void updatesAndCommentsListPreviewAndTakeANewComment() throws Exception {
        // The same image is attached to the new update and to the new comment, so each row has an
        // image to tap.
        String image = "http://www.shop.example/uploads/p4.png";
        // The other account's hash is fetched only to post as that user; the session set below is
        // separate.
        String alice = Ui.post("login.json", "{\"username\":\"alice01\",\"password\":\"abcdef\"}")
                .getAsJsonObject("success_info").get("hash").getAsString();
        Ui.post("user/add_fundrais_dt.json", "{\"uid\":2,\"hash\":\"" + alice
                + "\",\"fundraisId\":4,\"content\":\"Photos of the pots\",\"fileImg\":\"" + image + "\"}");
        Ui.post("user/add_comments.json", "{\"uid\":2,\"hash\":\"" + alice
                + "\",\"fundraisId\":4,\"content\":\"My pot\",\"fileImg\":\"" + image + "\"}");
        // The comment dialog later posts as this logged-in user.
        Ui.login("tester", "123456");
        DetailActivity activity = open();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_detail_content);

        // Updates: loaded when their tab shows; an image opens the preview.
        pager.setCurrentItem(1);
        ListView updates = (ListView) activity.findViewById(R.id.lv_dynamic_list);
        waitFor(() -> Ui.withText(updates, "Photos of the pots") != null);
        assertNotNull(Ui.withText(updates, "The first seeds have sprouted in the test pots."));
        // The row's image is looked for in the view that holds the matching text.
        Ui.last((View) Ui.withText(updates, "Photos of the pots").getParent(), ImageView.class).performClick();
        assertEquals("com.zw.yixi.ui.photo.preview.PreviewActivity", started(activity));

        // Comments, likewise.
        pager.setCurrentItem(2);
        ListView comments = (ListView) activity.findViewById(R.id.lv_comment_list);
        waitFor(() -> Ui.withText(comments, "My pot") != null);
        assertNotNull(Ui.withText(comments, "Nice idea, my plants need this."));
        Ui.last((View) Ui.withText(comments, "My pot").getParent(), ImageView.class).performClick();
        assertEquals("com.zw.yixi.ui.photo.preview.PreviewActivity", started(activity));

        // A new comment: empty text is refused, then it is posted and the tab reloads with it.
        pager.setCurrentItem(0);
        activity.findViewById(R.id.tv_comment).performClick();
        // Pending transactions are run so the comment dialog fragment can be found by its tag
        // right away.
        activity.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) ((android.support.v4.app.DialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag("comment_dialog")).getDialog();
        // Submitting empty text is refused with a toast and posts nothing.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("The comment cannot be empty", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.getCustomView().findViewById(R.id.comment_dialog_editcomment)).setText("When does it ship?");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // After a successful post the pager moves to the comments tab, and the reloaded list holds
        // the new text.
        waitFor(() -> pager.getCurrentItem() == 2 && Ui.withText(comments, "When does it ship?") != null);

        // A submit cut by a pause takes its waiting dialog with it.
        activity.findViewById(R.id.tv_comment).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        dialog = (MaterialDialog) ((android.support.v4.app.DialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag("comment_dialog")).getDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.comment_dialog_editcomment)).setText("Is it waterproof?");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The pause comes before the submit's answer arrives, and resume follows at once.
        controller.pause().resume();
        // Pending transactions are run so a removed waiting dialog is gone before the tag lookup.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
    }
}
