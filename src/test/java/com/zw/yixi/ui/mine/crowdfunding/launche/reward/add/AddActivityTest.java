/*
 * Exercises the add-reward form. For an entity reward (type 1) on a new project, it walks the save
 * checks in order: empty amount, zero amount, content under 4 characters, and no photo, each with
 * its own toast. It then supplies a photo and checks that a save cut by a pause and resume leaves
 * no loading dialog. Next it saves for real and reads the project's rewards back from the backend.
 * For a love reward (type 2), the form has no amount field and shows a fixed note instead.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zw.yixi.R;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;
import com.zw.yixi.ui.mine.crowdfunding.launche.LauncheActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddActivityTest {

    @Test
    public void addsAnEntityRewardAfterItsChecks() throws Exception {
        TestBackend.login("tester", "123456");
        int project = LauncheActivityTest.newProject("Needs rewards");
        // As AddLauncher starts it; a pause and resume (the photo selector) keeps the form.
        ActivityController<AddActivity> controller = TestBackend.open(AddActivity.class,
                new Intent().putExtra("reward_type", 1).putExtra("project_id", project));
        // The pause and resume happen before any input, so the checks below run on a form that has
        // already been through one.
        controller.pause().resume();
        AddActivity activity = controller.get();
        AddView view = (AddView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Each row holds amount, content and expected toast, ordered so that each input passes
        // every earlier check and fails the next one; for example, 15.5 with "abc" passes both
        // amount checks and stops at the 3-character content.
        String[][] steps = {{"", "abc", "Enter the support amount"}, {"0", "abc", "The support amount must be more than 0"},
                {"15.5", "abc", "The reward content needs at least 4 characters"}, {"15.5", "Two kites", "Choose a photo for the reward"}};
        for (String[] step : steps) {
            view.amountEdit.setText(step[0]);
            view.contentEdit.setText(step[1]);
            withText(activity.getWindow().getDecorView(), "Save").performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Request code 101 with RESULT_OK delivers the picked photo, which clears the last failing
        // check.
        view.onActivityResult(101, Activity.RESULT_OK, TestBackend.selected(TestBackend.image(activity, "reward")));
        // A submit cut by a pause takes its loading dialog with it.
        withText(activity.getWindow().getDecorView(), "Save").performClick();
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("add_reward_dialog"));
        withText(activity.getWindow().getDecorView(), "Save").performClick();
        assertTrue(waitFor(activity::isFinishing));

        // The whole response is turned into a string, so the check below only looks for the
        // content and the amount anywhere in it, and a failure prints that string.
        String rewards = TestBackend.call("fundrais/goods_repay.json", "fundraisId", project, "noLimt", 1).toString();
        assertTrue(rewards, rewards.contains("Two kites") && rewards.contains("15.5"));
    }

    @Test
    public void aLoveRewardAsksNoAmount() throws Exception {
        // No login is needed here, because this test only inspects the form's layout for type 2 on
        // project 1.
        Intent intent = new Intent().putExtra("reward_type", 2).putExtra("project_id", 1);
        AddActivity activity = TestBackend.open(AddActivity.class, intent).get();
        AddView view = (AddView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The amount field stays unbound for a love reward, so the view's field is null.
        assertEquals(null, view.amountEdit);
        assertTrue(withText(activity.getWindow().getDecorView(), "Supporters give any amount") != null);
    }
}
