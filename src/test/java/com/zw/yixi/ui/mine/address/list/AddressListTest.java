/*
 * Tests the address list screen under Robolectric against a live backend. Each test signs up a
 * fresh user in setUp and seeds addresses through Accounts.addAddress. It opens the screen with
 * openList the way real callers do, then checks the fragment's adapter, row icons and presenter
 * state. Where it matters, it reads the server's own copy through stored() to confirm what the
 * screen reports. Accounts.closeAll runs after every test.
 */
package com.zw.yixi.ui.mine.address.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.zw.yixi.R;
import com.zw.yixi.entity.Address;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

// The backend stand-in serves TLS in this JVM with the JDK provider.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {
    @After
    public void tearDown() {
        // This runs after every test, whether it passed or failed, so each test starts from its
        // own freshly signed-up user.
        Accounts.closeAll();
    }

    /**
     * This is set anew for each test by setUp. stored() uses its id and hash to ask the server
     * directly.
     */
    private User user;

    @Before
    public void setUp() throws Exception {
        user = Accounts.signUp();
    }

    /** Opens the list the way its callers do: AddressListLauncher from a fragment, then the started intent. */
    public static ActivityController<ListActivity> openList(boolean pick, Address current) throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment caller = new Fragment();
        // commitNow attaches the fragment at once, so the launcher's caller is already added
        // before it builds the intent.
        host.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
        AddressListLauncher launcher = new AddressListLauncher(caller);
        (pick ? launcher.forSelection(current) : launcher.forManagement()).open();
        // The launcher only records a started activity on the host's shadow. This line picks it up
        // to start ListActivity by hand.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<ListActivity> controller = Accounts.show(ListActivity.class, intent);
        ListFragment list = fragment(controller.get());
        // Returns only after the layout manager exists, the first page is bound and the loading
        // flag has cleared. This way no test races the initial load.
        Accounts.waitFor(() -> list.layoutManager != null && list.adapter.getItemCount() > 0 && !list.getPresenter().getModel().loading);
        return controller;
    }

    /**
     * ListActivity hosts its ListFragment directly in android.R.id.content, so the lookup is by
     * container id rather than by tag.
     */
    static ListFragment fragment(ListActivity activity) {
        return (ListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * A position is only usable once the RecyclerView has bound a view holder for it. This helper
     * waits for that before looking up the child view by id.
     */
    static TextView rowView(ListFragment list, int position, int id) throws Exception {
        RecyclerView rv = (RecyclerView) list.getView().findViewById(R.id.rv_address_list);
        Accounts.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return (TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads the server's copy of up to 100 addresses from user/receipt_address.json as the test
     * user. The result is independent of what the screen shows, and success_info holds the array.
     */
    JsonArray stored() throws Exception {
        return Accounts.post("user/receipt_address.json", "uid", user.getId(), "hash", user.getHash(), "start", 0, "size", 100)
                .getAsJsonArray("success_info");
    }

    @Test
    public void listsMyAddressesWithPullAndLoadMore() throws Exception {
        // 21 addresses are one more than the first page holds. The list shows the newest first, so
        // row 0 is the last one added, "Recipient 20".
        for (int i = 0; i < 21; i++) Accounts.addAddress(user, "Recipient " + i, 0);
        ListFragment list = fragment(openList(false, null).get());
        assertEquals(20, list.adapter.getItemCount());
        assertEquals("Recipient 20", rowView(list, 0, R.id.tv_name).getText().toString());

        // Scrolling to the end asks for page 2, which ends paging.
        RecyclerView rv = (RecyclerView) list.getView().findViewById(R.id.rv_address_list);
        // The large offset drives the recycler to its end. Page 2 then brings only the 21st item,
        // and a short page ends paging.
        rv.scrollBy(0, 100000);
        Accounts.waitFor(() -> list.adapter.getItemCount() == 21);
        assertEquals(21, list.adapter.getItemCount());
        assertFalse(list.getPresenter().hasMore());

        // A pull reloads page 1 and opens paging again.
        Accounts.addAddress(user, "Recipient 21", 0);
        list.refreshLayout.autoRefresh();
        // The 22nd address comes first after the reload. Page 1 is full again at 20 items, so
        // hasMore turns back on.
        Accounts.waitFor(() -> "Recipient 21".equals(list.addresses.get(0).getRname()));
        assertEquals(20, list.adapter.getItemCount());
        assertTrue(list.getPresenter().hasMore());
    }

    @Test
    public void picksAnAddressForASupportOrder() throws Exception {
        Accounts.addAddress(user, "Home", 1);
        Accounts.addAddress(user, "Office", 0);
        // Home was added first, so it sits at index 1 in the server's newest-first order. It is
        // parsed into an Address to pass as the current pick.
        Address home = new Gson().fromJson(stored().get(1), Address.class);
        // In pick mode, the current address is passed into the intent and its row starts checked.
        ListActivity activity = openList(true, home).get();
        ListFragment list = fragment(activity);

        // Select rows; the current address (row 1) starts checked.
        TextView office = rowView(list, 0, R.id.select_address);
        assertTrue(Accounts.showsIcon(office, R.drawable.ic_circle_green_unselected));
        assertTrue(Accounts.showsIcon(rowView(list, 1, R.id.select_address), R.drawable.ic_circle_green_selected));
        // Tapping Office moves the check to it. The result is only delivered when the screen
        // finishes.
        office.performClick();
        assertTrue(Accounts.showsIcon(office, R.drawable.ic_circle_green_selected));
        activity.finish();   // what back does above the support screen

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The one-element array lets the lambda hand back the picked address.
        Address[] picked = new Address[1];
        ListResultHelper.handleResult(105, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent(), a -> picked[0] = a);
        assertEquals("Office", picked[0].getRname());
    }

    @Test
    public void pickingRowZeroWithNoCurrentAddressCounts() throws Exception {
        Accounts.addAddress(user, "Home", 1);
        ListActivity activity = openList(true, null).get();
        rowView(fragment(activity), 0, R.id.select_address).performClick();
        activity.finish();   // what back does above the support screen
        Address picked = shadowOf(activity).getResultIntent().getParcelableExtra("selected_address");
        assertEquals("Home", picked.getRname());
    }

    @Test
    public void setsTheDefaultAddress() throws Exception {
        // Home starts as the default with flag 1. Office, added second, shows in row 0 and is the
        // row tapped below.
        Accounts.addAddress(user, "Home", 1);
        Accounts.addAddress(user, "Office", 0);
        ActivityController<ListActivity> controller = openList(false, null);
        ListFragment list = fragment(controller.get());

        rowView(list, 0, R.id.default_address).performClick();
        Accounts.waitFor(() -> list.addresses.get(0).getIsDefault() == 1);
        assertEquals(1, list.addresses.get(0).getIsDefault());
        assertEquals(0, list.addresses.get(1).getIsDefault());
        // The server must agree with the list: Office is now the default and Home has lost it.
        assertEquals(1, stored().get(0).getAsJsonObject().get("isDefault").getAsInt());
        assertEquals(0, stored().get(1).getAsJsonObject().get("isDefault").getAsInt());
        assertTrue(Accounts.showsIcon(rowView(list, 0, R.id.default_address), R.drawable.ic_select_circle_red_selected));
        assertTrue(Accounts.showsIcon(rowView(list, 1, R.id.default_address), R.drawable.ic_select_circle_red_unselected));

        // Tapping the default again sends nothing: no waiting dialog appears.
        rowView(list, 0, R.id.default_address).performClick();
        // A second tap on the row that is already the default sends no request, so no waiting
        // dialog is ever added.
        assertNull(list.getFragmentManager().findFragmentByTag("waiting_dialog"));

        // A set-default cut by a pause takes its waiting dialog with it.
        rowView(list, 1, R.id.default_address).performClick();
        // The pause comes while the set-default request is pending. executePendingTransactions
        // then flushes any dialog removal before the check.
        controller.pause().resume();
        list.getFragmentManager().executePendingTransactions();
        assertNull(list.getFragmentManager().findFragmentByTag("waiting_dialog"));
    }

    @Test
    public void deletesAnAddress() throws Exception {
        Accounts.addAddress(user, "Home", 1);
        Accounts.addAddress(user, "Office", 0);
        ActivityController<ListActivity> controller = openList(false, null);
        ListFragment list = fragment(controller.get());

        // Row 0 is Office. After the delete only Home remains, both in the list and on the server.
        rowView(list, 0, R.id.delete_address).performClick();
        Accounts.waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("Home", list.addresses.get(0).getRname());
        assertEquals(1, stored().size());

        // A delete cut by a pause takes its waiting dialog with it.
        rowView(list, 0, R.id.delete_address).performClick();
        controller.pause().resume();
        list.getFragmentManager().executePendingTransactions();
        assertNull(list.getFragmentManager().findFragmentByTag("waiting_dialog"));
    }

    @Test
    public void withoutATokenThePullStops() throws Exception {
        Accounts.addAddress(user, "Home", 1);
        ListFragment list = fragment(openList(false, null).get());
        // Logging out clears the session token, so the pull has nothing to send. The refresh
        // indicator must still stop rather than spin.
        UserSession.logout();
        list.refreshLayout.autoRefresh();
        Accounts.waitFor(() -> !list.refreshLayout.isRefreshing());
        assertFalse(list.refreshLayout.isRefreshing());
    }
}
