/*
 * Tests the project creation form. One test fills every field and submits through pauses, then
 * checks the saved project on the server and the paused list's reload. Another walks the
 * validation messages in order and the clamping of amount and day fields. A third drives the
 * created-dialog's reward button. The open helper must run first, since it sets the activity and
 * form fields the other helpers use.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zw.yixi.R;
import com.zw.yixi.dialog.CategoryDialog;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;
import com.zw.yixi.ui.mine.crowdfunding.launche.LauncheActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    AddActivity activity;
    CrowdfundingAddFragment form;

    /**
     * The images RecyclerView only gets its first child once the form has laid out. Waiting here
     * keeps later taps from landing on a half-built screen.
     */
    ActivityController<AddActivity> open() throws Exception {
        ActivityController<AddActivity> controller = TestBackend.open(AddActivity.class, null);
        activity = controller.get();
        form = (CrowdfundingAddFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        RecyclerView images = (RecyclerView) activity.findViewById(R.id.rv_project_images);
        waitFor(() -> images.getChildCount() > 0);
        return controller;
    }

    /**
     * Text is set directly, so the field's watchers run and can rewrite the value, as the range
     * checks below rely on.
     */
    void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The Done control is found by its visible text rather than by id.
     */
    void done() {
        withText(activity.getWindow().getDecorView(), "Done").performClick();
    }

    @Test
    public void createsAProjectAndTheListReloads() throws Exception {
        TestBackend.login("tester", "123456");
        ActivityController<LauncheActivity> listController = TestBackend.open(LauncheActivity.class, null);
        RecyclerView list = (RecyclerView) listController.get().findViewById(R.id.rv_launche_project_list);
        waitFor(() -> list.getChildCount() > 0);
        // Pausing the list before the form opens leaves it as it would be under the add screen.
        // The end of the test then checks that it reloaded.
        listController.pause();
        ActivityController<AddActivity> controller = open();

        type(R.id.cev_project_name, "Solar kite");
        // A categories load cut by a pause takes its loading dialog with it.
        activity.findViewById(R.id.tv_project_category).performClick();
        // The pause comes while categories are loading. The second tap below loads them again to
        // completion.
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        activity.findViewById(R.id.tv_project_category).performClick();
        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("cateegory_dialog") != null));
        CategoryDialog categories = (CategoryDialog) activity.getSupportFragmentManager().findFragmentByTag("cateegory_dialog");
        waitFor(() -> categories.getDialog() != null);
        // Picking position 1 fills the category text. Further down, the server shows this saved as
        // sid 2.
        categories.onSelection((MaterialDialog) categories.getDialog(), null, 1, "Design");
        assertEquals("Design", ((TextView) activity.findViewById(R.id.tv_project_category)).getText().toString());
        // Opened again (from the cache), the dialog checks the picked category by its position.
        categories.dismiss();
        activity.findViewById(R.id.tv_project_category).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Reopening comes from the cache, with no new load. The dialog gets the picked position 1
        // in its selected argument.
        assertEquals(1, activity.getSupportFragmentManager().findFragmentByTag("cateegory_dialog").getArguments().getInt("selected"));
        type(R.id.cev_target_amount_of_money, "1234.56");
        type(R.id.cev_freight, "free");
        type(R.id.cev_delivery_time, "two months after the end");
        type(R.id.et_project_description, "A kite that charges two phones.");
        // Feeds the photo selector's answer straight into the form with request 101 and four PNGs.
        // Four is the least the form accepts.
        form.onActivityResult(101, Activity.RESULT_OK, TestBackend.selected(TestBackend.image(activity, "a"),
                TestBackend.image(activity, "b"), TestBackend.image(activity, "c"), TestBackend.image(activity, "d")));
        // A create cut by a pause takes its loading dialog with it.
        done();
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        // The first Done was cut by the pause. This one completes and leads to the
        // project_created_dialog.
        done();

        assertTrue(waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("project_created_dialog") != null));
        DialogFragment created = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("project_created_dialog");
        waitFor(() -> created.getDialog() != null);
        ((MaterialDialog) created.getDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());

        JsonObject project = TestBackend.callAsUser("user/fundrais.json", "start", 0, "size", 20)
                .getAsJsonArray("success_info").get(0).getAsJsonObject();
        assertEquals("Solar kite", project.get("title").getAsString());
        assertEquals(1234.56, project.get("goalCosh").getAsDouble(), 0.001);
        // The days field was never typed, so 3 is what the form sent for it.
        assertEquals(3, project.get("goalDay").getAsInt());
        assertEquals(2, project.get("sid").getAsInt());
        assertEquals(4, project.getAsJsonArray("fileImg").size());
        // The list below, paused meanwhile, has reloaded.
        assertTrue(waitFor(() -> TestBackend.row(list, "Solar kite") != null));
    }

    @Test
    public void checksTheFormInOrderAndKeepsNumbersInRange() throws Exception {
        open();
        // Each step fixes only the earliest failing field. Done must then report exactly the next
        // check in order.
        String[][] steps = {{"", "Enter the project name"}, {"A", "The project name needs at least 2 characters"},
                {"AB", "Choose a category"}};
        for (String[] step : steps) {
            type(R.id.cev_project_name, step[0]);
            done();
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // Setting categoryId directly satisfies the category check without opening the dialog.
        form.categoryId = 3;
        done();
        assertEquals("Enter the target amount", ShadowToast.getTextOfLatestToast());

        type(R.id.cev_target_amount_of_money, "12.345");
        // Amounts keep two decimals, so 12.345 becomes 12.34. They are capped at 2000000, so
        // 3000000 is cut down.
        assertEquals("12.34", ((TextView) activity.findViewById(R.id.cev_target_amount_of_money)).getText().toString());
        type(R.id.cev_target_amount_of_money, "3000000");
        assertEquals("2000000", ((TextView) activity.findViewById(R.id.cev_target_amount_of_money)).getText().toString());
        type(R.id.cev_crowdfunding_days, "45");
        // Days above 30 are cut to 30 as they are typed.
        assertEquals("30", ((TextView) activity.findViewById(R.id.cev_crowdfunding_days)).getText().toString());
        type(R.id.cev_crowdfunding_days, "2");
        // A value below 3 is only raised on focus loss, so the listener is called by hand. The
        // test run has no focus change to trigger it.
        form.crowdfundingDaysView.getOnFocusChangeListener().onFocusChange(form.crowdfundingDaysView, false);
        assertEquals("3", ((TextView) activity.findViewById(R.id.cev_crowdfunding_days)).getText().toString());
        type(R.id.cev_freight, "free");
        type(R.id.cev_delivery_time, "soon");
        type(R.id.et_project_description, "Long enough text here.");
        done();
        // Every text check now passes, and no photos were added, so the photo count is the first
        // failure.
        assertEquals("Add 4 to 8 photos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCreatedDialogCanOpenTheRewards() throws Exception {
        open();
        // The created dialog is shown directly with project id 5, with no real submit.
        form.showCreatedDialog(5);
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment created = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("project_created_dialog");
        ((MaterialDialog) created.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("launche.reward.RewardActivity"));
        // The positive button opens rewards for that project id and also finishes the form.
        assertEquals(5, next.getIntExtra("project_id", 0));
        assertTrue(activity.isFinishing());
    }
}
