/*
 * Walks the support screen for project 4 from choosing a reward to paying with WeChat. It checks
 * that three rewards load, that the first is sold out, that a custom amount is cut to two
 * decimals, that a priced reward's quantity has a floor, that the address comes from the address
 * list, and three payment outcomes. The controller and activity fields are set by the test before
 * text, dialog or pay read them. pay clicks the pay button, waits for a new request in
 * WXAPIFactory.lastRequest with no waiting dialog left, then hands the intent this screen started
 * back to it through newIntent.
 */
package com.zw.yixi.ui.crowdfunding.support;

import static com.zw.yixi.ui.crowdfunding.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.entity.Address;
import com.zw.yixi.ui.crowdfunding.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    ActivityController<SupportActivity> controller;
    SupportActivity activity;

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pending transactions run first, so a dialog shown or dismissed just before is seen by the
     * tag lookup. It returns null when no fragment has that tag.
     */
    DialogFragment dialog(String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Pays; the WeChat stand-in answers by starting this screen again, as WeChat does. */
    void pay() throws Exception {
        // The old request is kept so the wait below can tell a fresh request from an earlier one
        // by identity.
        BaseReq before = WXAPIFactory.lastRequest;
        activity.findViewById(R.id.tv_immediate_pay).performClick();
        // Both parts must hold: a new request was sent and the waiting dialog has gone.
        waitFor(() -> WXAPIFactory.lastRequest != before && dialog("waiting_dialog") == null);
        // Only the prefix of the prepay id is checked, so the rest of the id may change from call
        // to call.
        assertTrue(((PayReq) WXAPIFactory.lastRequest).prepayId.startsWith("wxYX"));
        // The toasts checked after each pay() appear only after this intent comes back through
        // onNewIntent.
        controller.newIntent(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void supportChoosesRewardAmountAndAddressThenPaysWithWeChat() throws Exception {
        Backend.ensureStarted();
        Ui.login("tester", "123456");
        // As SupportStarter starts it from the detail's support button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)
                .putExtra("project_id", 4).putExtra("title", "Smart plant pot");
        controller = Robolectric.buildActivity(SupportActivity.class, intent).setup();
        activity = controller.get();
        // The list may not exist on the first layout, so the null check guards the cast. A count
        // of 3 means the rewards have loaded.
        waitFor(() -> activity.findViewById(R.id.nslv_reward_list) != null
                && ((ListView) activity.findViewById(R.id.nslv_reward_list)).getCount() == 3);
        ListView rewards = (ListView) activity.findViewById(R.id.nslv_reward_list);
        // The header joins the name and the phone number as "Name (phone)".
        assertEquals("Tester (13800000001)", text(R.id.tv_name_and_phone));
        assertEquals("WeChat Pay", text(R.id.tv_payment_method_name));

        // The first reward is sold out: no quantity, no pay, and "+" says so.
        assertEquals("0", text(R.id.tv_number));
        // A quantity of 0 leaves the pay button disabled.
        assertFalse(activity.findViewById(R.id.tv_immediate_pay).isEnabled());
        activity.findViewById(R.id.tv_plus).performClick();
        // The prompt's text is read from the fragment's "message" argument. The dismiss keeps this
        // dialog out of later lookups.
        assertEquals("This reward is sold out", dialog("prompt_dialog").getArguments().getCharSequence("message"));
        dialog("prompt_dialog").dismiss();

        // A love reward takes an amount, cut to two decimals.
        rewards.performItemClick(rewards.getChildAt(2), 2, 2);
        ((EditText) activity.findViewById(R.id.et_custom_price)).setText("12.345");
        // Typing "12.345" leaves "12.34". The third decimal is dropped rather than rounded, since
        // rounding half up would give 12.35.
        assertEquals("12.34", text(R.id.et_custom_price));
        // For this reward the total equals the typed amount.
        assertEquals("Total: ¥12.34", text(R.id.tv_total_price));

        // The 129 reward takes a quantity from 1 up.
        rewards.performItemClick(rewards.getChildAt(1), 1, 1);
        activity.findViewById(R.id.tv_plus).performClick();
        // The quantity starts at 1 and one "+" makes it 2, so 2 × 129 gives 258.00.
        assertEquals("Total: ¥258.00", text(R.id.tv_total_price));
        activity.findViewById(R.id.tv_minus).performClick();
        activity.findViewById(R.id.tv_minus).performClick();
        // Two "-" presses from 2 stop at 1, so the quantity never goes below 1.
        assertEquals("1", text(R.id.tv_number));

        // The address comes from the address list in pick mode.
        activity.findViewById(R.id.rl_address_info).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.zw.yixi.ui.mine.address.list.ListActivity", pick.intent.getComponent().getClassName());
        // Extra value 1 opens the list in the mode where tapping an address returns it.
        assertEquals(1, pick.intent.getIntExtra("address_list_mode", 0));
        Address picked = new Gson().fromJson("{\"id\":1,\"rname\":\"Tess\",\"phone\":\"13800000009\","
                + "\"address\":\"No. 1 Tianhe Road\"}", Address.class);
        // The picked Address comes back under "selected_address", and the header is redrawn from
        // it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("selected_address", picked));
        assertEquals("Tess (13800000009)", text(R.id.tv_name_and_phone));

        // An order cut by a pause takes its waiting dialog with it.
        activity.findViewById(R.id.tv_immediate_pay).performClick();
        // The pause lands while the order request is running.
        controller.pause().resume();
        assertNull(dialog("waiting_dialog"));

        // WeChat answers unpaid, then cancelled, then (as only a test can make it) paid.
        pay();
        // With no pay result set beforehand, the answer is shown as "Unknown error".
        // setNextPayResult sets the result only for the next pay.
        assertEquals("Unknown error", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.setNextPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        pay();
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.setNextPayResult(BaseResp.ErrCode.ERR_OK);
        pay();
        ((MaterialDialog) dialog("pay_success_dialog").getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("com.zw.yixi.ui.mine.crowdfunding.support.SupportActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
