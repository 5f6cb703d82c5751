/*
 * Covers the bank-card list, card deletion and the add-card form through CardsActivity and
 * AddActivity under Robolectric. setUp signs up a new account for each test. Helper methods bind
 * cards or read the stored cards straight from the server, so what the screen shows can be
 * compared with what the server holds. open() starts the list in browse mode and waits until its
 * model stops loading and the footer is in place. Several steps recreate or pause an activity in
 * the middle of an operation, to check that dialogs and fetched data survive or are dismissed.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zw.yixi.R;
import com.zw.yixi.dialog.CategoryDialog;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.entity.User;
import com.zw.yixi.ui.mine.address.list.Accounts;
import com.zw.yixi.ui.mine.withdrawals.bankcard.add.AddActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    @After
    public void tearDown() {
        Accounts.closeAll();
    }

    private User user;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own signed-up user, whose id and hash the helpers below send.
        user = Accounts.signUp();
    }

    void addCard(String number) throws Exception {
        // Binds a card on the server for this user; only the number varies, and the other fields
        // are fixed.
        Accounts.post("user/add_bind_bank.json", "uid", user.getId(), "hash", user.getHash(), "name", "Holder",
                "idNumber", number, "sid", 1, "bankName", "Main Branch", "province", 110000, "city", 110100);
    }

    JsonArray stored() throws Exception {
        JsonObject reply = Accounts.post("user/bind_bank.json", "uid", user.getId(), "hash", user.getHash(), "start", 0, "size", 100);
        // A reply without success_info counts as no cards, so stored() returns an empty array
        // instead of failing.
        return reply.has("success_info") ? reply.getAsJsonArray("success_info") : new JsonArray();
    }

    /** As the withdrawals title bar opens it (browse mode). */
    static ActivityController<CardsActivity> open() throws Exception {
        ActivityController<CardsActivity> controller = Accounts.show(CardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardsActivity.class).putExtra("select_mode", false));
        CardsView view = (CardsView) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Waits for the first load to finish, shown by the loading flag clearing and the footer
        // appearing.
        Accounts.waitFor(() -> !view.getPresenter().getModel().loading && view.listView.getFooterViewsCount() > 0);
        return controller;
    }

    static CardsView view(ActivityController<CardsActivity> c) {
        return (CardsView) c.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void listsMyCardsWithEmptyViewPullAndPaging() throws Exception {
        ActivityController<CardsActivity> cards = open();
        CardsView view = view(cards);
        // No cards have been added yet, so the empty view is visible.
        assertEquals(View.VISIBLE, cards.get().findViewById(R.id.tv_no_bankcards).getVisibility());

        // 21 cards is one more than the first page of 20 holds; the numbers end in 10000 through
        // 10020, so the last one added ends in 0020.
        for (int i = 0; i < 21; i++) addCard("62220000111122" + (10000 + i));
        // The cards were added after the first load, so a pull-to-refresh is triggered to fetch
        // them.
        view.refreshLayout.autoRefresh();
        Accounts.waitFor(() -> view.cards.size() == 20);
        assertEquals(20, view.cards.size());
        assertEquals(View.GONE, cards.get().findViewById(R.id.tv_no_bankcards).getVisibility());
        // The newest card shows first, its last four digits only.
        assertTrue(Accounts.showsText(view.listView.getAdapter().getView(0, null, view.listView), "**** **** **** 0020"));

        // Scrolling stops at the end: the next page comes.
        view.listView.setSelection(19);
        // setSelection does not lay the list out by itself; waiting until position 18 is visible
        // makes sure the end is really in view before the scroll event.
        Accounts.waitFor(() -> view.listView.getLastVisiblePosition() >= 18);
        // The idle scroll state is delivered by hand to a LoadMoreScrollListener; with the end in
        // view it loads the next page, which holds the 21st card.
        new LoadMoreScrollListener(view).onScrollStateChanged(view.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Accounts.waitFor(() -> view.cards.size() == 21);
        assertEquals(21, view.cards.size());
    }

    @Test
    public void deletesACardAfterConfirming() throws Exception {
        addCard("6222000011112222001");
        addCard("6222000011112222002");
        ActivityController<CardsActivity> cards = open();
        CardsView view = view(cards);
        ListView list = view.listView;
        // Row 0 is the newer card, ending in 002, as the one left afterwards shows.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bankcard_delete).performClick();
        Accounts.waitFor(() -> view.getFragmentManager().findFragmentByTag("delete_bankcarad_confirm_dialog") != null);
        ConfirmDialog confirm = (ConfirmDialog) view.getFragmentManager().findFragmentByTag("delete_bankcarad_confirm_dialog");
        ((MaterialDialog) confirm.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The list only shrinks after the positive button is pressed and the delete returns;
        // stored() then confirms that the server dropped the card too.
        Accounts.waitFor(() -> view.cards.size() == 1);
        assertEquals("6222000011112222001", view.cards.get(0).getIdNumber());
        assertEquals(1, stored().size());

        // The confirm dialog outlives a rotation, and its confirm still deletes the chosen card.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bankcard_delete).performClick();
        Accounts.waitFor(() -> view.getFragmentManager().findFragmentByTag("delete_bankcarad_confirm_dialog") != null);
        // recreate() rebuilds the activity; the restored confirm dialog must still know which card
        // it is deleting.
        CardsView rotated = view(cards.recreate());
        // The rebuilt view loads its list again, so the card must be back before the confirm is
        // pressed.
        Accounts.waitFor(() -> rotated.cards.size() == 1);
        confirm = (ConfirmDialog) rotated.getFragmentManager().findFragmentByTag("delete_bankcarad_confirm_dialog");
        ((MaterialDialog) confirm.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Accounts.waitFor(() -> rotated.cards.isEmpty());
        assertEquals(0, stored().size());

        // A delete cut by a pause takes its deleting dialog with it.
        addCard("6222000011112222003");
        // Recreating again reloads the list, picking up the card just added.
        CardsView again = view(cards.recreate());
        Accounts.waitFor(() -> again.cards.size() == 1);
        again.listView.getAdapter().getView(0, null, again.listView).findViewById(R.id.tv_bankcard_delete).performClick();
        Accounts.waitFor(() -> again.getFragmentManager().findFragmentByTag("delete_bankcarad_confirm_dialog") != null);
        confirm = (ConfirmDialog) again.getFragmentManager().findFragmentByTag("delete_bankcarad_confirm_dialog");
        ((MaterialDialog) confirm.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Pausing right after confirming, while the delete is still running, must take down the
        // waiting dialog it showed.
        cards.pause().resume();
        // Dialog removals are fragment transactions, so pending ones are run before the check.
        again.getFragmentManager().executePendingTransactions();
        assertNull(again.getFragmentManager().findFragmentByTag("waiting_dialog"));
    }

    @Test
    public void addsACardFromTheCardsScreen() throws Exception {
        ActivityController<CardsActivity> cards = open();
        // The menu item starts AddActivity; its intent is taken and started by hand while the list
        // is paused behind it.
        Accounts.tapMenu(cards.get());
        Intent intent = shadowOf(cards.get()).getNextStartedActivity();
        cards.pause();
        ActivityController<AddActivity> adding = Accounts.show(AddActivity.class, intent);
        AddActivity add = adding.get();

        ((TextView) add.findViewById(R.id.cev_bankcard_name)).setText("Dana Wu");
        ((TextView) add.findViewById(R.id.cev_bankcard_number)).setText("6222 0202 0011 2233 445");
        // A bank load cut by a pause takes its loading dialog with it.
        add.findViewById(R.id.ob_bankcard_bank_name).performClick();
        // Pausing while the bank list loads must remove the waiting dialog; the click after this
        // loads again and opens the bank chooser.
        adding.pause().resume();
        add.getSupportFragmentManager().executePendingTransactions();
        assertNull(add.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        add.findViewById(R.id.ob_bankcard_bank_name).performClick();
        Accounts.waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("choice_bank_dialog") != null);
        CategoryDialog banks = (CategoryDialog) add.getSupportFragmentManager().findFragmentByTag("choice_bank_dialog");
        // onSelection is called directly with row 3 and its shown name, as a tap on that row would
        // call it.
        banks.onSelection((MaterialDialog) banks.getDialog(), null, 3, "Bank of China");   // the tapped row
        // So does a region load.
        add.findViewById(R.id.ob_bankcard_bank_region).performClick();
        adding.pause().resume();
        add.getSupportFragmentManager().executePendingTransactions();
        assertNull(add.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        add.findViewById(R.id.ob_bankcard_bank_region).performClick();
        // The region picker is a plain dialog, not a tagged fragment, so the wait checks the
        // latest dialog for its options1 view.
        Accounts.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Accounts.pickRegion(2, 0, 1);   // Zhejiang, Hangzhou, Xihu
        assertTrue(Accounts.showsText(add.findViewById(R.id.ob_bankcard_bank_region), "Zhejiang Hangzhou Xihu"));
        ((TextView) add.findViewById(R.id.cev_bankcard_bank_branch_name)).setText("Xihu Branch");
        // The menu tap now submits the filled form, and the activity finishes once the save
        // succeeds.
        Accounts.tapMenu(add);
        Accounts.waitFor(add::isFinishing);

        JsonObject card = stored().get(0).getAsJsonObject();
        // The spaces typed in the number are stripped before it is stored.
        assertEquals("6222020200112233445", card.get("idNumber").getAsString());
        assertEquals(4, card.get("sid").getAsInt());
        // The stored sid and area come from the bank and region picked above, while bankName holds
        // the branch name typed in.
        assertEquals(330106, card.get("area").getAsInt());
        assertEquals("Xihu Branch", card.get("bankName").getAsString());

        // Back on the cards, which reload.
        cards.resume();
        // The list reloads on resume, and the chosen bank comes back as sidName.
        Accounts.waitFor(() -> view(cards).cards.size() == 1);
        assertEquals("Bank of China", view(cards).cards.get(0).getSidName());
    }

    @Test
    public void theCardFormIsCheckedInOrder() throws Exception {
        ActivityController<AddActivity> controller = Accounts.show(AddActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddActivity.class));
        AddActivity add = controller.get();
        // Each step fixes the previous problem and exposes the next one: empty name, one-letter
        // name, empty number, a 14-digit number, then a 16-digit number that passes and leaves
        // only the bank unchosen.
        String[][] steps = {{"", "", ""}, {"D", "", ""}, {"Dana", "", ""}, {"Dana", "6222 0000 1111 22", ""},
                {"Dana", "6222000011112222", ""}};
        int[] toasts = {R.string.bankcard_name_cannot_be_null, R.string.bankcard_name_char_tip, R.string.bankcard_number_cannot_be_null,
                R.string.bankcard_number_char_tip, R.string.please_select_bankcard_bank};
        for (int i = 0; i < steps.length; i++) {
            ((TextView) add.findViewById(R.id.cev_bankcard_name)).setText(steps[i][0]);
            ((TextView) add.findViewById(R.id.cev_bankcard_number)).setText(steps[i][1]);
            // Only the first failed check shows a toast, so the order of the checks decides which
            // message appears.
            Accounts.tapMenu(add);
            assertEquals(add.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }

        // The fetched banks are kept across a recreation and open the dialog again without a request.
        add.findViewById(R.id.ob_bankcard_bank_name).performClick();
        Accounts.waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("choice_bank_dialog") != null);
        // After recreation the restored chooser is removed, so the next click has to open a new
        // one.
        AddActivity again = controller.recreate().get();
        again.getSupportFragmentManager().beginTransaction()
                .remove(again.getSupportFragmentManager().findFragmentByTag("choice_bank_dialog")).commitNow();
        again.findViewById(R.id.ob_bankcard_bank_name).performClick();
        // One idle of the main looper, with no polling, is enough here only because the bank list
        // is already in hand.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("choice_bank_dialog") != null);
    }
}
