/*
 * Checks a project's reward list and where its Add button leads. For project 1, which already has
 * a love reward, the test waits for both an entity row and the love row and checks the entity
 * row's stock and price text. Add then starts the add screen directly with reward type 1. For a
 * fresh project with no rewards, Add instead shows a type selection dialog, and picking index 1
 * starts the add screen with type 2.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.row;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.TypeSelectDialog;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;
import com.zw.yixi.ui.mine.crowdfunding.launche.LauncheActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    /**
     * Builds a start intent that carries only the project id, as the launcher does, and returns
     * the created activity.
     */
    static RewardActivity open(int projectId) {
        // As RewardLauncher starts it.
        return TestBackend.open(RewardActivity.class, new Intent().putExtra("project_id", projectId)).get();
    }

    @Test
    public void listsRewardsAndAddsOnlyEntityRewardsOnceALoveRewardExists() throws Exception {
        TestBackend.login("tester", "123456");
        RewardActivity activity = open(1);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_reward_list);
        assertTrue(waitFor(() -> row(list, "One solar charger") != null && row(list, "Support with love") != null));
        // Stock and price are matched as whole row texts, so "100 left" and "Support 59.00" must
        // each appear verbatim somewhere in the list.
        assertTrue(row(list, "One solar charger") != null && row(list, "100 left") != null && row(list, "Support 59.00") != null);

        withText(activity.getWindow().getDecorView(), "Add").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("reward.add.AddActivity"));
        assertEquals(1, next.getIntExtra("reward_type", 0));
        assertEquals(1, next.getIntExtra("project_id", 0));
    }

    @Test
    public void withoutALoveRewardTheTypeIsAsked() throws Exception {
        TestBackend.login("tester", "123456");
        RewardActivity activity = open(LauncheActivityTest.newProject("No rewards yet"));
        RewardFragment fragment = (RewardFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // hasMore turning false marks the first load as finished, so the click below sees the
        // empty list rather than one still loading.
        assertTrue(waitFor(() -> !fragment.getPresenter().hasMore()));
        withText(activity.getWindow().getDecorView(), "Add").performClick();
        // The dialog is shown through a fragment transaction; running the pending ones lets
        // findFragmentByTag find it.
        activity.getSupportFragmentManager().executePendingTransactions();
        TypeSelectDialog dialog = (TypeSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("add_reward_select_dialog");
        // Selection index 1 leads to reward type 2 in the started intent, as the assert below
        // checks; the dialog and view arguments are not needed, so null is passed.
        dialog.onSelection(null, null, 1, "Love reward");
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("reward_type", 0));
    }
}
