/*
 * Tests the backer's own order list against the test backend. The first test checks how love and
 * entity rows differ and copies a tracking number to the clipboard, while an empty number does
 * nothing. It also confirms receipt through a dialog, reads the order's dstatus back from the
 * backend, and checks which screen each part of a row opens. The second test uses a different
 * account, confirms a receipt, and pauses mid-request to check that the waiting dialog goes away.
 * The two tests use separate accounts because confirming receipt changes backend state.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.row;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.zw.yixi.R;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SupportActivityTest {

    /**
     * Reads the text of the TextView with this id inside a row; a missing view or one of another
     * type throws instead of returning null.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyOrdersCopiesTrackingConfirmsReceiptAndOpensRows() throws Exception {
        TestBackend.login("tester", "123456");
        SupportActivity activity = TestBackend.open(SupportActivity.class, null).get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_support_project_list);
        // Both orders must be bound before their rows are inspected.
        assertTrue(waitFor(() -> row(list, "YX00000001") != null && row(list, "YX00000002") != null));

        // A love reward row has no count and no delivery part.
        View love = row(list, "YX00000002");
        assertEquals(View.GONE, love.findViewById(R.id.tv_support_number).getVisibility());
        assertEquals(View.GONE, love.findViewById(R.id.ll_delivery_info_frame).getVisibility());
        // An entity row, shipped: count, express, tracking number and the receipt button.
        View entity = row(list, "YX00000001");
        assertEquals("Count: 1", text(entity, R.id.tv_support_number));
        assertEquals("Express: SF Express", text(entity, R.id.tv_express_company));
        assertEquals("Tracking no.: SF100200300", text(entity, R.id.tv_tracking_number));
        assertTrue(text(entity, R.id.tv_raised_amount).startsWith("Raised: "));

        // An empty tracking number is ignored; a real one goes to the clipboard.
        SupportFragment fragment = (SupportFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Called directly on the presenter; because no toast follows, the empty string was dropped
        // before reaching the clipboard.
        fragment.getPresenter().copyTrackingNumber("");
        // ShadowToast gives null only while no toast has been shown in this test, so this also
        // shows that nothing earlier raised one.
        assertNull(ShadowToast.getTextOfLatestToast());
        entity.findViewById(R.id.tv_copy_tracking_number).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF100200300", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Tracking number copied", ShadowToast.getTextOfLatestToast());

        entity.findViewById(R.id.tv_confirm_receipt).performClick();
        // The dialog fragment appears asynchronously; this wait is not asserted, so a missing
        // dialog fails on the next lines instead.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("confirm_receipt_dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirm_receipt_dialog");
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The receipt button going away on the re-bound row marks the confirm as done.
        assertTrue(waitFor(() -> row(list, "YX00000001").findViewById(R.id.tv_confirm_receipt).getVisibility() == View.GONE));
        int dstatus = -1;
        // Queries as the logged-in user and keeps the dstatus of the matching order; the value
        // stays -1 if that order is not among the first 20.
        for (JsonElement e : TestBackend.callAsUser("user/my_second.json", "start", 0, "size", 20).getAsJsonArray("success_info")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals("YX00000001")) dstatus = e.getAsJsonObject().get("dstatus").getAsInt();
        }
        // The backend reports 3 for this order once receipt is confirmed.
        assertEquals(3, dstatus);

        // The project part opens the project, the order part opens the order.
        row(list, "YX00000001").findViewById(R.id.rl_project_info_frame).performClick();
        Intent project = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zw.yixi.ui.crowdfunding.detail.DetailActivity", project.getComponent().getClassName());
        // Project id 4 is the project this order belongs to.
        assertEquals(4, project.getIntExtra("project_id", 0));
        row(list, "YX00000001").findViewById(R.id.ll_order_info_frame).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        // The order intent carries the row's numeric id 1, not its order number string, together
        // with order type 1 and handle mode off.
        assertEquals(1, order.getIntExtra("order_id", 0));
        assertEquals(1, order.getIntExtra("order_type", 0));
        assertEquals(false, order.getBooleanExtra("handle_mode", true));
    }

    /** The test above confirms the tester's only shipped order, so this cut uses bobby's. */
    @Test
    public void aReceiptConfirmCutByAPauseLeavesNoWaitingDialog() throws Exception {
        TestBackend.login("bobby", "654321");
        ActivityController<SupportActivity> controller = TestBackend.open(SupportActivity.class, null);
        SupportActivity activity = controller.get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_support_project_list);
        // Waits until this account's shipped order is bound before its receipt button is used.
        assertTrue(waitFor(() -> row(list, "YX00000004") != null));
        row(list, "YX00000004").findViewById(R.id.tv_confirm_receipt).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("confirm_receipt_dialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirm_receipt_dialog");
        ((MaterialDialog) dialog.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // A receipt confirm cut by a pause takes its waiting dialog with it.
        controller.pause().resume();
        // Runs any transactions committed during the pause and resume, so the lookup sees the
        // final state of the fragment manager.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirm_receipt_waiting_dialog"));
    }
}
