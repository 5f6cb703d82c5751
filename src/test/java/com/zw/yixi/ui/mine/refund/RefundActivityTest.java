/*
 * Tests the refund list and its detail screen. With the main test account, one test waits for the
 * list and checks the first refund's title, amount and end-of-list footer. It then clicks that row
 * and follows the intent into the detail screen, which shows the refund reason and the same title.
 * The other test registers a fresh account with no refunds and checks the empty footer. It then
 * injects one blank row through the presenter and shows that refreshing the first page clears it
 * again.
 */
package com.zw.yixi.ui.mine.refund;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;
import com.zw.yixi.ui.mine.refund.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

    /**
     * The refund list lives in the fragment held in the activity's content container.
     */
    private RefundFragment open() {
        RefundActivity activity = TestBackend.open(RefundActivity.class, null).get();
        return (RefundFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void listsMyRefundsAndOpensOne() throws Exception {
        TestBackend.login("tester", "123456");
        RefundFragment fragment = open();
        assertTrue(waitFor(() -> fragment.refunds.size() > 0));
        Refund refund = fragment.refunds.get(0);
        assertEquals("Puzzle box", refund.getTitle());
        // "No more" in the footer means the first load held every record.
        assertEquals("No more", textOf(fragment.loadingFooter));
        TextView amount = (TextView) fragment.listView.getChildAt(0).findViewById(R.id.tv_refund_amount);
        assertEquals("Refund amount: 30.00", amount.getText().toString());

        // A row opens the refund detail with its order number.
        fragment.listView.performItemClick(fragment.listView.getChildAt(0), 0, 0);
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is keyed by the refund's order number string under ordersn.
        assertEquals(refund.getOrderId(), next.getStringExtra("ordersn"));
        DetailActivity detail = TestBackend.open(DetailActivity.class, next).get();
        TextView content = (TextView) detail.findViewById(R.id.tv_refund_content);
        // The detail loads asynchronously, so the test waits for the reason text to be filled in.
        assertTrue(waitFor(() -> content.length() > 0));
        assertEquals("The project was closed by its launcher.", content.getText().toString());
        assertEquals(refund.getTitle(), ((TextView) detail.findViewById(R.id.tv_project_title)).getText().toString());
    }

    @Test
    public void aRefreshWithNoRecordsEmptiesTheList() throws Exception {
        // The name gets a suffix of 0 to 99999; for example, a nanoTime of 1234567890 gives 67890
        // and the name "norefund67890".
        String name = "norefund" + System.nanoTime() % 100000;
        // Registers the account through a direct backend call, with both password fields set to
        // the same value.
        TestBackend.call("Login/register.json", "username", name, "name", name, "password", "123456", "truePassword", "123456");
        TestBackend.login(name, "123456");
        RefundFragment fragment = open();
        // A new account has no refunds, so the footer shows the empty-record text.
        assertTrue(waitFor(() -> "No refund record".equals(textOf(fragment.loadingFooter))));

        // Rows left from before go when the refresh finds none.
        fragment.getPresenter().showRefunds(new Refund[]{new Refund()}, true, true);
        assertEquals(1, fragment.refunds.size());
        assertEquals("Loading…", textOf(fragment.loadingFooter));
        // A first-page refresh that finds no records must drop the injected row rather than keep
        // it.
        fragment.getPresenter().refreshFirstPage();
        assertTrue(waitFor(() -> fragment.refunds.isEmpty()));
        assertEquals("No refund record", textOf(fragment.loadingFooter));
    }

    /**
     * Returns the text of the first TextView directly inside the group, or null if it has none;
     * this is how the footer's label is read.
     */
    static String textOf(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) return ((TextView) group.getChildAt(i)).getText().toString();
        }
        return null;
    }
}
