/*
 * Covers the main screen's three bottom tabs, the upgrade offer and leaving with a second back
 * press. @Before starts the backend and builds a new controller for each test. The tab fragments
 * live in the child fragment manager of the fragment in android.R.id.content, which tabs()
 * reaches. clickTab clicks the tab view at a position and then flushes that manager.
 */
package com.zw.yixi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.service.UpgradeService;
import com.zw.yixi.ui.categories.CategoriesFragment;
import com.zw.yixi.ui.crowdfunding.CrowdfundingFragment;
import com.zw.yixi.ui.mine.MineFragment;
import com.zw.yixi.ui.mine.settings.feedback.TestSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS, which the stand-in's https needs
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    @Before
    public void open() {
        com.zw.yixi.backend.Backend.ensureStarted();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private FragmentManager tabs() {
        // The tabs are child fragments, so the activity's own support manager would not find them
        // by frame id.
        return controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager();
    }

    private Fragment tab(int frame) {
        return tabs().findFragmentById(frame);
    }

    private void clickTab(int position) {
        ((ViewGroup) controller.get().findViewById(R.id.bottomTabLayout)).getChildAt(position).performClick();
        // Without this flush the show and hide from the click would still be pending, and isHidden
        // would report the old state.
        tabs().executePendingTransactions();
    }

    @Test
    public void switchesTabsKeepingEachFragmentAndTheChosenTab() {
        assertTrue(tab(R.id.crowdfundingFrame) instanceof CrowdfundingFragment);
        Fragment home = tab(R.id.crowdfundingFrame);
        clickTab(1);
        assertTrue(tab(R.id.categoryFrame) instanceof CategoriesFragment);
        clickTab(2);
        assertTrue(tab(R.id.mineFrame) instanceof MineFragment);
        // Switching tabs hides the other fragments but keeps them added.
        assertTrue(home.isHidden() && tab(R.id.categoryFrame).isHidden() && !tab(R.id.mineFrame).isHidden());
        clickTab(0);
        // assertSame shows the home fragment was kept, not built again.
        assertSame(home, tab(R.id.crowdfundingFrame));
        assertFalse(home.isHidden());

        clickTab(2);
        // Mine is chosen before the recreation and is still the visible tab afterwards, so the
        // chosen tab survives recreation.
        controller.recreate();
        tabs().executePendingTransactions();
        assertFalse(tab(R.id.mineFrame).isHidden());
        assertTrue(tab(R.id.crowdfundingFrame).isHidden() && tab(R.id.categoryFrame).isHidden());
    }

    @Test
    public void offersTheNewVersionWhenItFirstShows() throws Exception {
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // The dialog appears after an asynchronous step, so the test waits for its tag before
        // reading it.
        TestSession.await(() -> fm.findFragmentByTag("upgrade_dialog") != null);
        MaterialDialog dialog = (MaterialDialog) ((ConfirmDialog) fm.findFragmentByTag("upgrade_dialog")).getDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());
        // The service receives the offered version under the "version" extra.
        assertEquals("1.0.1", service.getStringExtra("version"));
    }

    @Test
    public void aSecondBackWithinTwoSecondsLeaves() {
        MainActivity activity = controller.get();
        // The first back press only shows a toast, and the activity stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
