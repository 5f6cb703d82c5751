/*
 * Covers the order detail screen opened from a supporter list. In view mode it shows the buyer,
 * reward, price, count and recipient, and there is no Handle button. In handle mode, handleDialog
 * opens the shipping dialog. shipsAnOrderInHandleMode checks the dialog's length rules, ships the
 * order, and expects a RemoveSupporterEvent with the order number on the default EventBus. It then
 * reads the shipment back from the backend and checks that a request cut by a pause leaves no
 * loading dialog. handleDialog is public static so the supporter list test can reuse it.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zw.yixi.R;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.RemoveSupporterEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Order type is fixed at 1, so only the order id and handle mode differ between callers.
     */
    static DetailActivity open(int orderId, boolean handle) {
        // As DetailLauncher starts it.
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("order_type", 1).putExtra("handle_mode", handle);
        return TestBackend.open(DetailActivity.class, intent).get();
    }

    /**
     * Reads the text of a TextView found in the activity by id; a missing view throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBuyerGoodsPriceCountAndRecipient() throws Exception {
        TestBackend.login("tester", "123456");
        DetailActivity activity = open(1, false);
        // Waits until the recipient view exists before any text is read.
        assertTrue(waitFor(() -> activity.findViewById(R.id.tv_recipients) != null));
        assertEquals("Tester", text(activity, R.id.tv_supporter_username));
        assertEquals("One smart pot", text(activity, R.id.tv_reward_content));
        assertEquals("Paid: 129.00", text(activity, R.id.tv_support_amount));
        assertEquals("Count: 1", text(activity, R.id.tv_support_times));
        assertEquals("Recipient: Tester", text(activity, R.id.tv_recipients));
        assertEquals("Address: No. 1 Tianhe Road", text(activity, R.id.tv_recipients_address));
        // View mode must not offer the Handle action anywhere in the window.
        assertEquals(null, withText(activity.getWindow().getDecorView(), "Handle"));
    }

    /** Taps the title bar's "Handle" once the order is shown; returns the shipping dialog. */
    public static MaterialDialog handleDialog(DetailActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The Handle action shows up only after the order has loaded, hence the asserted wait
        // before the click.
        assertTrue(waitFor(() -> withText(root, "Handle") != null));
        withText(root, "Handle").performClick();
        // Runs the pending transaction that shows the dialog fragment, so it can be found by its
        // tag.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (MaterialDialog) ((HandleOrderDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("handle_order_dialog")).getDialog();
    }

    /**
     * Order numbers received by onHandled, filled from the EventBus while this instance is
     * registered.
     */
    final ArrayList<String> handled = new ArrayList<>();

    /**
     * With the default thread mode, EventBus calls this on the posting thread for each
     * RemoveSupporterEvent while the test is registered.
     */
    @Subscribe
    public void onHandled(RemoveSupporterEvent event) {
        handled.add(event.getSupporterId());
    }

    @Test
    public void shipsAnOrderInHandleMode() throws Exception {
        TestBackend.login("alice01", "abcdef");
        // Registered before the screen opens, so no event from the ship request can be missed.
        EventBus.getDefault().register(this);
        DetailActivity activity = open(7, true);
        View root = activity.getWindow().getDecorView();
        MaterialDialog dialog = handleDialog(activity);
        EditText company = (EditText) dialog.findViewById(R.id.et_express_company);
        EditText number = (EditText) dialog.findViewById(R.id.et_tracking_number);
        View ok = dialog.getActionButton(DialogAction.POSITIVE);

        // Company at least 2 characters, tracking number at least 10; the dialog stays open till then.
        company.setText("S");
        ok.performClick();
        assertEquals("The express company needs at least 2 characters", ShadowToast.getTextOfLatestToast());
        company.setText("SF Express");
        // The five-character number fails, while the ten-character one below meets the minimum
        // exactly.
        number.setText("SF123");
        ok.performClick();
        assertEquals("The tracking number needs at least 10 characters", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        number.setText("SF12345678");
        ok.performClick();

        // The order number for id 7 arrives through the event once the ship request succeeds.
        assertTrue(waitFor(() -> handled.contains("YX00000007")));
        // After shipping, the Handle action is gone from the window.
        assertEquals(null, withText(root, "Handle"));
        // Queried as the logged-in user; the project-4 list fetched with type 2 must now contain
        // the tracking number.
        String shipped = TestBackend.callAsUser("user/fundrais_second.json", "fundraisId", 4, "type", 2, "start", 0, "size", 20)
                .get("success_info").toString();
        assertTrue(shipped, shipped.contains("SF12345678"));

        // A handle request cut by a pause takes its loading dialog with it (on the order opened again).
        ActivityController<DetailActivity> again = TestBackend.open(DetailActivity.class, activity.getIntent());
        dialog = handleDialog(again.get());
        ((EditText) dialog.findViewById(R.id.et_express_company)).setText("SF Express");
        ((EditText) dialog.findViewById(R.id.et_tracking_number)).setText("SF12345678");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        again.pause().resume();
        again.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(again.get().getSupportFragmentManager().findFragmentByTag("handling_order_dialog"));
        // Unregisters so that events from later tests do not reach this instance.
        EventBus.getDefault().unregister(this);
    }
}
