/*
 * Covers the launcher's supporter screen, whose view pager holds three tabs: unhandled orders,
 * handled orders and love supporters. Each tab's list is found by fragment class among the content
 * fragment's child fragments. The test taps Handle on an unhandled row and checks that the intent
 * opens the order detail in handle mode. It then pauses the list and ships the order on the detail
 * screen. The row must move from the unhandled tab to the handled tab both before and after the
 * list resumes.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.row;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zw.yixi.R;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2.HandledSupportersFragment;
import com.zw.yixi.ui.mine.crowdfunding.support.detail.DetailActivity;
import com.zw.yixi.ui.mine.crowdfunding.support.detail.DetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SupportersActivityTest {

    /**
     * Returns the RecyclerView with id list from the first child fragment of the content fragment
     * that is an instance of type, or null if none matches; a tab whose fragment has not been
     * created yet also gives null, so the love tab is looked up only after the pager has moved to
     * it.
     */
    static RecyclerView tab(SupportersActivity activity, Class<?> type, int list) {
        Fragment container = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            // getView is called without a check, so a matching fragment whose view is gone throws
            // here instead of returning null.
            if (type.isInstance(f)) return (RecyclerView) f.getView().findViewById(list);
        }
        return null;
    }

    @Test
    public void showsThreeTabsAndAHandledOrderMovesOver() throws Exception {
        TestBackend.login("tester", "123456");
        // As SupportersLaunchRequest starts it, for the tester's project 1.
        ActivityController<SupportersActivity> controller = TestBackend.open(SupportersActivity.class,
                new Intent().putExtra("project_id", 1));
        SupportersActivity activity = controller.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_supporters_content);
        // Two fragments share the simple name SupportersFragment, so each one is named by its full
        // package.
        RecyclerView untreated = tab(activity, com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.SupportersFragment.class,
                R.id.rv_support_untreated_list);
        assertTrue(waitFor(() -> row(untreated, "Alice") != null));
        // Page order is unhandled 0, handled 1 and love 2, which is how the lookups below pair
        // pages with fragments.
        pager.setCurrentItem(2);
        RecyclerView love = tab(activity, com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love.SupportersFragment.class,
                R.id.rv_support_handled_list);
        assertTrue(waitFor(() -> row(love, "Support with love, any amount") != null));
        pager.setCurrentItem(1);
        RecyclerView handled = tab(activity, HandledSupportersFragment.class, R.id.rv_support_handled_list);
        assertTrue(waitFor(() -> row(handled, "Four chargers for the family") != null));
        // Back on the first tab, so the Handle tap below acts on a row the test can see.
        pager.setCurrentItem(0);

        // "Handle" opens the order in handle mode; shipping it there updates both tabs below.
        row(untreated, "Alice").findViewById(R.id.tv_goto_handle).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Order id 3 is the backend's id for the unhandled row being handled.
        assertEquals(3, next.getIntExtra("order_id", 0));
        assertTrue(next.getBooleanExtra("handle_mode", false));
        // The list is paused while the detail screen is in front, as it would be on a device, so
        // its tabs go through a real resume later.
        controller.pause();
        DetailActivity detail = TestBackend.open(DetailActivity.class, next).get();
        MaterialDialog dialog = DetailActivityTest.handleDialog(detail);
        ((EditText) dialog.findViewById(R.id.et_express_company)).setText("YTO Express");
        ((EditText) dialog.findViewById(R.id.et_tracking_number)).setText("YT1234567890");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Both tabs change while the list is still paused, so the move does not wait for the
        // reload on resume.
        assertTrue(waitFor(() -> row(untreated, "Alice") == null && row(handled, "Alice") != null));

        // Back on the list, the visible tab resumes (and reloads) again; the order stays handled.
        controller.resume();
        // The same condition must hold after the reload, which shows that the backend stored the
        // order as handled.
        assertTrue(waitFor(() -> row(untreated, "Alice") == null && row(handled, "Alice") != null));
    }
}
