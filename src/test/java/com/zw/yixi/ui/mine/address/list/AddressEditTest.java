/*
 * Exercises the address edit screen against the backend, using a new account from Accounts.signUp
 * for each test and closing the opened screens after each test. The tests cover adding an address
 * from the list, editing an existing one, and the order in which the form is checked, with pauses
 * during the region load, the detail load and the save. stored() reads the account's addresses
 * straight from the backend, so the assertions check saved data and not only the screen.
 * startedEdit takes the intent the list started, pauses the list, and shows EditActivity with that
 * intent. The list is resumed later so its refreshed rows can be checked.
 */
package com.zw.yixi.ui.mine.address.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zw.yixi.R;
import com.zw.yixi.entity.User;
import com.zw.yixi.ui.mine.address.edit.EditActivity;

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

import java.io.File;

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class AddressEditTest {
    @After
    public void tearDown() {
        Accounts.closeAll();
    }

    private User user;

    @Before
    public void setUp() throws Exception {
        // A new account per test means stored() sees only this test's addresses, which the counts
        // of 1 stored and 2 listed depend on.
        user = Accounts.signUp();
    }

    JsonArray stored() throws Exception {
        // Asks for rows 0 to 99 and returns the "success_info" array of the reply.
        return Accounts.post("user/receipt_address.json", "uid", user.getId(), "hash", user.getHash(), "start", 0, "size", 100)
                .getAsJsonArray("success_info");
    }

    static void type(EditActivity edit, int id, String text) {
        ((TextView) edit.findViewById(id)).setText(text);
    }

    static String text(EditActivity edit, int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    /** The started EditActivity's controller, from the list's next started intent; the list pauses meanwhile. */
    static ActivityController<EditActivity> startedEdit(ActivityController<ListActivity> list) {
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // The list is paused before the edit screen shows, so it can be resumed later to reload.
        list.pause();
        return Accounts.show(EditActivity.class, intent);
    }

    @Test
    public void addsAnAddressFromTheList() throws Exception {
        Accounts.addAddress(user, "Home", 1);
        ActivityController<ListActivity> list = AddressListTest.openList(false, null);
        Accounts.tapMenu(list.get());
        ActivityController<EditActivity> editing = startedEdit(list);
        EditActivity edit = editing.get();

        type(edit, R.id.cev_recipients, "Carol");
        type(edit, R.id.cev_phone, "13712345678");
        // A region load cut by a pause takes its loading dialog with it.
        edit.findViewById(R.id.ob_region).performClick();
        editing.pause().resume();
        edit.getSupportFragmentManager().executePendingTransactions();
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        edit.findViewById(R.id.ob_region).performClick();
        // The wait ends once the latest dialog holds the options1 wheel, meaning the region picker
        // is up.
        Accounts.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        // After the load the region data is kept in the files directory as region.json.
        assertTrue(new File(edit.getFilesDir(), "region.json").exists());   // cached for the next time
        // The wheel indexes 3, 1 and 0 choose the region whose codes are asserted below.
        Accounts.pickRegion(3, 1, 0);   // Sichuan, Mianyang, Fucheng
        assertEquals("Sichuan Mianyang Fucheng", text(edit, R.id.tv_region));
        type(edit, R.id.cev_address, "No. 5 Park Road");
        ((CheckBox) edit.findViewById(R.id.cb_set_as_default_address)).setChecked(true);
        Accounts.tapMenu(edit);
        Accounts.waitFor(edit::isFinishing);

        // Index 0 is the new address, so the backend lists it first.
        JsonObject added = stored().get(0).getAsJsonObject();
        assertEquals("Carol", added.get("rname").getAsString());
        assertEquals(510700, added.get("city").getAsInt());
        assertEquals(510703, added.get("area").getAsInt());
        // The checked default box is saved as isDefault 1.
        assertEquals(1, added.get("isDefault").getAsInt());

        // Back on the list, it shows.
        list.resume();
        ListFragment fragment = AddressListTest.fragment(list.get());
        // Two rows means the "Home" address from before plus Carol, and Carol comes first.
        Accounts.waitFor(() -> fragment.addresses.size() == 2);
        assertEquals("Carol", fragment.addresses.get(0).getRname());
    }

    @Test
    public void editsAnAddressAndClosesWhenUnchanged() throws Exception {
        Accounts.addAddress(user, "Home", 1);
        ActivityController<ListActivity> list = AddressListTest.openList(false, null);
        AddressListTest.rowView(AddressListTest.fragment(list.get()), 0, R.id.edit_address).performClick();
        ActivityController<EditActivity> editing = startedEdit(list);
        EditActivity edit = editing.get();
        // A detail load cut by a pause takes its loading dialog with it; the return loads it again.
        editing.pause().resume();
        Accounts.waitFor(() -> text(edit, R.id.cev_recipients).length() > 0);
        edit.getSupportFragmentManager().executePendingTransactions();
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        assertEquals("Home", text(edit, R.id.cev_recipients));
        // The region saved by Accounts.addAddress shows as three names joined by spaces.
        assertEquals("Guangdong Guangzhou Tianhe", text(edit, R.id.tv_region));

        // A save cut by a pause takes its loading dialog with it; the return reloads the form.
        type(edit, R.id.cev_address, "No. 8 Old Street");
        Accounts.tapMenu(edit);
        // The pause lands while the save is running.
        editing.pause().resume();
        // The recipient is cleared so the wait below passes only once the form has been reloaded.
        type(edit, R.id.cev_recipients, "");
        Accounts.waitFor(() -> text(edit, R.id.cev_recipients).length() > 0);
        edit.getSupportFragmentManager().executePendingTransactions();
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        type(edit, R.id.cev_address, "No. 9 New Street");
        Accounts.tapMenu(edit);
        Accounts.waitFor(edit::isFinishing);
        // There is still exactly one stored address, so saving changed the Home address rather
        // than adding a new one.
        assertEquals(1, stored().size());
        assertEquals("No. 9 New Street", stored().get(0).getAsJsonObject().get("address").getAsString());
        list.resume();
        ListFragment fragment = AddressListTest.fragment(list.get());
        // After the resume the list refreshes and shows the saved street.
        Accounts.waitFor(() -> "No. 9 New Street".equals(fragment.addresses.get(0).getAddress()));
        assertEquals("No. 9 New Street", fragment.addresses.get(0).getAddress());

        // Opened again and saved unchanged: it just closes.
        AddressListTest.rowView(fragment, 0, R.id.edit_address).performClick();
        EditActivity again = startedEdit(list).get();
        Accounts.waitFor(() -> text(again, R.id.cev_recipients).length() > 0);
        Accounts.tapMenu(again);
        // A save with no changes finishes at once, so isFinishing is checked without waiting.
        assertTrue(again.isFinishing());
    }

    @Test
    public void theFormIsCheckedInOrder() throws Exception {
        // Mode 0 with no address opens an empty form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("address_edit_mode", 0);
        EditActivity edit = Accounts.show(EditActivity.class, intent).get();
        // Each row fixes one more field than the row before, so toast i names the first failing
        // check. For example, "1381234" has 7 digits and gives the 11-character toast, while
        // "12345678901" has 11 digits and gives the correct-number toast.
        String[][] steps = {
                {"", "", "", ""}, {"A", "", "", ""}, {"Al", "", "", ""}, {"Al", "1381234", "", ""},
                {"Al", "12345678901", "", ""}, {"Al", "13812345678", "", ""}, {"Al", "13812345678", "x", ""}};
        int[] toasts = {R.string.recipients_cannot_be_null, R.string.consignee_is_not_less_than_2_characters,
                R.string.phone_cannot_be_null, R.string.phone_number_is_not_less_than_11_characters,
                R.string.please_enter_the_correct_phone_number, R.string.please_select_region, R.string.address_cannot_be_null};
        for (int i = 0; i < steps.length; i++) {
            type(edit, R.id.cev_recipients, steps[i][0]);
            type(edit, R.id.cev_phone, steps[i][1]);
            // Setting tv_region's text directly is enough to pass the region check in the last
            // row, where "x" leads on to the empty-address toast.
            type(edit, R.id.tv_region, steps[i][2]);
            Accounts.tapMenu(edit);
            assertEquals(edit.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
    }
}
