/*
 * Drives the withdrawals screens under Robolectric, using data set up through Accounts. Each test
 * creates or logs in an account, seeds data with Accounts.post and opens WithdrawalsActivity
 * through open(). open() waits until the fragment's model has stopped loading and the list has its
 * footer. The tests cover the balance and record rows, the verification gate for an account that
 * is not verified, and a full withdrawal: picking a card on the apply screen, then returning to
 * the reloaded records. tearDown calls Accounts.closeAll after each test.
 */
package com.zw.yixi.ui.mine.withdrawals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zw.yixi.R;
import com.zw.yixi.entity.User;
import com.zw.yixi.ui.mine.address.list.Accounts;
import com.zw.yixi.ui.mine.user.verification.VerificationActivity;
import com.zw.yixi.ui.mine.withdrawals.apply.ApplyActivity;
import com.zw.yixi.ui.mine.withdrawals.bankcard.CardsActivity;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.util.MoneyFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {
    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        Accounts.closeAll();
    }


    /** Logs a seeded account in as the login screen does. */
    static User logIn(String name, String password) throws Exception {
        Accounts.signUp();   // starts the stand-in
        // The user and its hash, stored as the token, both go into UserSession before any screen
        // is opened; tests call open() only after this.
        User user = new Gson().fromJson(Accounts.post("login.json", "username", name, "password", password,
                "clientType", 3).get("success_info"), User.class);
        UserSession.saveUser(user);
        UserSession.saveToken(user.getHash());
        return user;
    }

    /** As the Mine tab opens it. */
    static ActivityController<WithdrawalsActivity> open() throws Exception {
        // The screen loads its records asynchronously, so the wait below polls until the model's
        // isLoading flag is off and a footer has been added to the list, which marks a finished
        // first load.
        ActivityController<WithdrawalsActivity> controller = Accounts.show(WithdrawalsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class));
        WithdrawalsFragment view = fragment(controller.get());
        Accounts.waitFor(() -> !view.getPresenter().getModel().isLoading && view.listView.getFooterViewsCount() > 0);
        return controller;
    }

    static WithdrawalsFragment fragment(Activity activity) {
        // The fragment sits directly in android.R.id.content, so it is found by container id
        // rather than by tag.
        return (WithdrawalsFragment) ((WithdrawalsActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceAndRecords() throws Exception {
        User tester = logIn("tester", "123456");
        // Reads the balance straight from the records endpoint, using the same uid, hash and
        // first-page window (start 0, size 20), so the screen's figure can be checked against it
        // after passing through MoneyFormatter.
        double cash = Accounts.post("user/withdrawals.json", "uid", tester.getId(), "hash", tester.getHash(), "start", 0, "size", 20)
                .getAsJsonObject("success_info").get("cash").getAsDouble();
        WithdrawalsActivity activity = open().get();
        WithdrawalsFragment view = fragment(activity);
        assertTrue(text(activity, R.id.tv_available_withdrawals_amount).contains(MoneyFormatter.format(cash)));
        // The tester account must hold at least the two records whose rows are read below.
        assertTrue(view.recordList.size() >= 2);
        ListView list = view.listView;
        // Row 0 is the header; the newest seeded record failed, the older one succeeded.
        TextView failed = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_withdrals_state);
        TextView succeeded = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_withdrals_state);
        assertEquals(activity.getString(R.string.failed), failed.getText().toString());
        // Failed rows are also tinted with their own colour; for the succeeded row only the state
        // text is checked.
        assertEquals(activity.getResources().getColor(R.color.withdrawals_record_state_failed_text_color), failed.getCurrentTextColor());
        assertEquals(activity.getString(R.string.success), succeeded.getText().toString());
    }

    @Test
    public void showsNoRecordsAndGatesWithdrawingOnVerification() throws Exception {
        // Only signs up, with nothing seeded and no verification, so the screen should show a 0.00
        // balance, an empty list and the verification gate.
        Accounts.signUp();
        WithdrawalsActivity activity = open().get();
        assertTrue(text(activity, R.id.tv_available_withdrawals_amount).contains("0.00"));
        ListView list = fragment(activity).listView;
        assertEquals(0, fragment(activity).recordList.size());
        // The empty-state message is looked for in the adapter's last row, found by getCount() -
        // 1.
        assertTrue(Accounts.showsText(list.getAdapter().getView(list.getCount() - 1, null, list),
                activity.getString(R.string.no_withdrawals_records)));

        // Not verified: withdrawing opens the verification screen instead.
        activity.findViewById(R.id.tv_withdrals).performClick();
        // Under Robolectric the click only records the intent; getNextStartedActivity shows which
        // screen was asked for.
        assertEquals(VerificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appliesForAWithdrawalWithAPickedCard() throws Exception {
        User bobby = logIn("bobby", "654321");
        // Binds a card on the server first, so the card picker later has a row to choose.
        Accounts.post("user/add_bind_bank.json", "uid", bobby.getId(), "hash", bobby.getHash(), "name", "Bobby Li",
                "idNumber", "6217000011112222333", "sid", 2, "bankName", "Haidian Branch", "province", 110000, "city", 110100);
        // Marks the session verified, which makes the withdraw click start ApplyActivity instead
        // of the verification screen seen in the previous test.
        UserSession.markValidated();
        ActivityController<WithdrawalsActivity> records = open();
        // The balance this screen loaded is kept to check the clamp and the final deduction.
        double cash = fragment(records.get()).availableAmount;

        records.get().findViewById(R.id.tv_withdrals).performClick();
        Intent applyIntent = shadowOf(records.get()).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), applyIntent.getComponent().getClassName());
        // The records screen stays paused while apply is in front; resuming it at the end is what
        // makes it reload.
        records.pause();
        ActivityController<ApplyActivity> applyScreen = Accounts.show(ApplyActivity.class, applyIntent);
        ApplyActivity apply = applyScreen.get();
        // The 0.60% fee rate shown here is the rate the amounts below follow.
        assertTrue(text(apply, R.id.tv_withdrawals_prompt).contains("0.60%"));
        TextView amount = (TextView) apply.findViewById(R.id.tv_withdrawals_amount);
        // Input is cut to two decimals, not rounded: 10.555 becomes 10.55, and 10.55 minus 0.6%
        // (0.0633) is 10.4867, shown as 10.49.
        amount.setText("10.555");
        assertEquals("10.55", amount.getText().toString());
        assertTrue(text(apply, R.id.tv_finally_amount_of_money).contains("10.49"));
        amount.setText("2.5");   // 2.485 exactly, rounded half up
        assertTrue(text(apply, R.id.tv_finally_amount_of_money).contains("2.49"));
        assertFalse(apply.findViewById(R.id.tv_apply_withdrawals).isEnabled());   // no card yet

        // Pick the card in CardsActivity (select mode, request 291).
        apply.findViewById(R.id.ob_select_bankcard).performClick();
        // The picker is started for a result, so its intent comes from
        // getNextStartedActivityForResult and its answer is later handed back with receiveResult.
        Intent pickIntent = shadowOf(apply).getNextStartedActivityForResult().intent;
        CardsActivity cards = Accounts.show(CardsActivity.class, pickIntent).get();
        ListView cardList = (ListView) cards.findViewById(R.id.lv_bankcards_list);
        // More than one row means at least one card plus the footer.
        Accounts.waitFor(() -> cardList.getAdapter() != null && cardList.getCount() > 1);
        assertFalse(cardList.getAdapter().isEnabled(cardList.getCount() - 1));   // the footer can't be picked
        // Tapping row 0 picks the bound card and finishes CardsActivity with a result intent,
        // which is passed back to apply by hand below.
        cardList.performItemClick(null, 0, 0);
        assertTrue(cards.isFinishing());
        shadowOf(apply).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        assertTrue(Accounts.showsText(apply.findViewById(R.id.ob_select_bankcard), "China Construction Bank"));
        // The card number is masked to its first six and last four digits, with asterisks between.
        assertEquals("621700 ****** 2333", text(apply, R.id.tv_bankcard_select));
        assertTrue(apply.findViewById(R.id.tv_apply_withdrawals).isEnabled());

        // Recreated (e.g. rotated), the screen still shows the picked card.
        apply = applyScreen.recreate().get();
        assertEquals("621700 ****** 2333", text(apply, R.id.tv_bankcard_select));
        amount = (TextView) apply.findViewById(R.id.tv_withdrawals_amount);

        amount.setText("99999");   // clamped to the balance
        // The field now holds the balance itself; the check allows 0.001 because the value is
        // parsed from text.
        assertEquals(Double.parseDouble(amount.getText().toString()), cash, 0.001);
        amount.setText("10");
        // Submitting finishes the apply screen once the request returns, so the test polls for
        // isFinishing.
        apply.findViewById(R.id.tv_apply_withdrawals).performClick();
        ApplyActivity submitted = apply;
        Accounts.waitFor(submitted::isFinishing);
        assertTrue(submitted.isFinishing());

        // Back on the records: they reload with the new withdrawal, waiting to be handled.
        records.resume();
        WithdrawalsFragment view = fragment(records.get());
        // The reload is asynchronous, so the test waits until the balance drops by exactly the 10
        // applied for.
        Accounts.waitFor(() -> view.availableAmount == cash - 10);
        assertEquals(cash - 10, view.availableAmount, 0.001);
        // The newest record comes first, holding the applied 10 with status 0, the state tied here
        // to a withdrawal not yet handled.
        assertEquals(10, view.recordList.get(0).getPrice(), 0.001);
        assertEquals(0, view.recordList.get(0).getStatus());
    }
}
