/*
 * Covers the screen listing the logged-in user's own crowdfunding projects. It creates projects
 * through the server, waits for their rows and drives each action in a row's manage dialog.
 * Results are checked by toast text, by started intents and by re-reading user/fundrais.json. A
 * second test checks paging with a fresh account.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.callAsUser;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.row;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zw.yixi.R;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncheActivityTest {

    /**
     * Creates a project as the session user through user/add_fundrais.json and returns its id from
     * success_info.fundrais. Tests use that id to match intents and server rows.
     */
    public static int newProject(String title) throws Exception {
        return callAsUser("user/add_fundrais.json", "sid", 1, "title", title, "goalCosh", 100, "goalDay", 10,
                "freight", "free", "deliveryTime", "soon", "content", "A project made by the test")
                .getAsJsonObject("success_info").get("fundrais").getAsInt();
    }

    /**
     * These fields are set by each test before manage is called, because manage looks rows up in
     * this list.
     */
    LauncheActivity activity;
    RecyclerView list;

    /**
     * Taps the row's manage button and flushes the fragment transaction so the
     * project_manage_dialog fragment exists. It returns that fragment's Dialog so its action views
     * can be clicked.
     */
    Dialog manage(String title) throws Exception {
        row(list, title).findViewById(R.id.tv_project_manage).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("project_manage_dialog")).getDialog();
    }

    @Test
    public void listsMyProjectsAndManagesThem() throws Exception {
        TestBackend.login("tester", "123456");
        int ended = newProject("End me early"), closed = newProject("Close me");
        ActivityController<LauncheActivity> controller = TestBackend.open(LauncheActivity.class, null);
        activity = controller.get();
        list = (RecyclerView) activity.findViewById(R.id.rv_launche_project_list);
        assertTrue(waitFor(() -> row(list, "End me early") != null && row(list, "Close me") != null));

        row(list, "Close me").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zw.yixi.ui.crowdfunding.detail.DetailActivity", detail.getComponent().getClassName());
        assertEquals(closed, detail.getIntExtra("project_id", 0));

        // Ending early succeeds on the first project. The close that follows on the same project
        // is refused by the server.
        manage("End me early").findViewById(R.id.tv_early_termination).performClick();
        assertTrue(waitFor(() -> "The project has ended".equals(ShadowToast.getTextOfLatestToast())));
        // The server's refusal is shown as it says.
        manage("End me early").findViewById(R.id.tv_close_project).performClick();
        assertTrue(waitFor(() -> "the project has already ended".equals(ShadowToast.getTextOfLatestToast())));
        manage("Close me").findViewById(R.id.tv_close_project).performClick();
        assertTrue(waitFor(() -> "The project is closed".equals(ShadowToast.getTextOfLatestToast())));
        // Both projects must now be flagged isEnd 1 on the server. Other projects in the page are
        // skipped.
        for (JsonElement e : callAsUser("user/fundrais.json", "start", 0, "size", 20).getAsJsonArray("success_info")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (id == ended || id == closed) assertEquals(1, e.getAsJsonObject().get("isEnd").getAsInt());
        }
        // A request cut by a pause takes its loading dialog with it.
        manage("Close me").findViewById(R.id.tv_early_termination).performClick();
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));

        // The other actions open their screens for the project.
        int[] actions = {R.id.tv_reward_manage, R.id.tv_supporters, R.id.tv_update_dynamics, R.id.tv_use_help};
        String[] screens = {"launche.reward.RewardActivity", "launche.supporters.SupportersActivity",
                "launche.dynamic.DynamicActivity", "com.zw.yixi.ui.web.WebActivity"};
        for (int i = 0; i < actions.length; i++) {
            manage("Close me").findViewById(actions[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith(screens[i]));
            // Only the first three screens receive project_id. The help page, a WebActivity, is
            // not checked for it.
            if (i < 3) assertEquals(closed, next.getIntExtra("project_id", 0));
        }
        withText(activity.getWindow().getDecorView(), "Add").performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("launche.add.AddActivity"));
    }

    @Test
    public void loadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        // A new account keeps the list at exactly the 21 projects made below. The nanoTime suffix
        // keeps names from clashing between runs.
        String name = "pages" + System.nanoTime() % 100000;
        TestBackend.call("Login/register.json", "username", name, "name", name, "password", "123456", "truePassword", "123456");
        TestBackend.login(name, "123456");
        for (int i = 1; i <= 21; i++) newProject("Page test " + i);
        activity = TestBackend.open(LauncheActivity.class, null).get();
        list = (RecyclerView) activity.findViewById(R.id.rv_launche_project_list);
        // The first page stops at 20 items. Scrolling to the end must fetch the 21st.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 20));
        list.scrollBy(0, 100000);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 21));
    }
}
