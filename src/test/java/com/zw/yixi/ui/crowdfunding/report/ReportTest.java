/*
 * Drives the report screen for project 4 as a logged-in user and checks its form validation in
 * order. A missing type is reported first, then an empty description, and only a complete form is
 * sent. It also checks that a pause during a submit removes the waiting dialog, and that a later
 * submit shows a success toast and finishes the activity.
 */
package com.zw.yixi.ui.crowdfunding.report;

import static com.zw.yixi.ui.crowdfunding.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.ui.crowdfunding.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void aReportNeedsATypeAndADescription() throws Exception {
        Backend.ensureStarted();
        Ui.login("bobby", "654321");
        // As ReportLauncher starts it from the detail's menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("project_id", 4).putExtra("project_title", "Smart plant pot");
        // setup() runs create, start, resume and visible, so the views below can be looked up at
        // once.
        ActivityController<ReportActivity> controller = Robolectric.buildActivity(ReportActivity.class, intent).setup();
        ReportActivity activity = controller.get();
        ListView types = (ListView) activity.findViewById(R.id.lv_report_list);
        EditText description = (EditText) activity.findViewById(R.id.et_report_description);
        // The Submit button is found by its text inside the title bar and wrapped in a Runnable,
        // so each attempt below clicks that same button.
        Runnable submit = () -> Ui.withText(activity.findViewById(R.id.titlebar), "Submit").performClick();

        submit.run();
        assertEquals("Please choose a report type", ShadowToast.getTextOfLatestToast());
        // Row 2 under the header is "Fraud".
        types.performItemClick(Ui.withText(types, "Fraud"), 2, 2);
        // The type is now chosen, so the same submit moves on to the next check and reports the
        // empty description.
        submit.run();
        assertEquals("The description cannot be empty", ShadowToast.getTextOfLatestToast());

        description.setText("The photos are taken from another shop.");
        // A report cut by a pause takes its waiting dialog with it.
        submit.run();
        // The pause lands while the submit started just above is still running.
        // executePendingTransactions then applies the dialog's removal, so the tag lookup cannot
        // see a transaction that is still queued.
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("submit_waiting_dialog"));

        submit.run();
        // waitFor takes a condition, so the check repeats until the success toast shows rather
        // than asserting only once.
        waitFor(() -> "Report submitted".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(activity::isFinishing);
    }
}
