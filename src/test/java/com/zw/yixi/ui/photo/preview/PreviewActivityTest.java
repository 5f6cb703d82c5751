/*
 * Exercises the photo preview in editable mode. It is started through PreviewBuilder from a host
 * fragment, with three paths and position 2. The test then deletes pages through the confirm
 * prompt in the title bar. Deleting every page finishes the activity, and the result intent goes
 * to PreviewResultHandler, whose listener receives the paths left and the paths deleted.
 */
package com.zw.yixi.ui.photo.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private static void answerDeletePrompt(PreviewFragment fragment, DialogAction action) {
        // The delete button is the last child of the title bar's first child; idling the main
        // looper lets the prompt show before one of its buttons is pressed.
        ViewGroup bar = (ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.titlebar)).getChildAt(0);
        ((ImageButton) bar.getChildAt(bar.getChildCount() - 1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog prompt = (ConfirmDialog) fragment.getFragmentManager().findFragmentByTag("");
        ((MaterialDialog) prompt.getDialog()).getActionButton(action).performClick();
        // The button's effect runs on the main looper, so the looper is idled again before the
        // caller checks the pages.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editablePreviewDeletesAfterConfirmAndReportsWhatIsLeft() {
        // Started as PreviewBuilder starts it from a screen's fragment.
        FragmentActivity hostActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        hostActivity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // Three paths, opened on the last one, at index 2.
        new PreviewBuilder(host).setEditable(true).addUrls(new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg")))
                .setPosition(2).start();
        ShadowActivity.IntentForResult started = shadowOf(hostActivity).getNextStartedActivityForResult();
        // Only the low 16 bits hold the builder's code; the upper bits are added for the fragment.
        assertEquals(103, started.requestCode & 0xffff);
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, started.intent).setup();
        PreviewActivity activity = controller.get();
        PreviewFragment fragment = (PreviewFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(2, fragment.pager.getCurrentItem());

        // Cancelling leaves every page and swiping still works.
        answerDeletePrompt(fragment, DialogAction.NEGATIVE);
        assertEquals(3, fragment.pager.getAdapter().getCount());
        // Moving to page 1 updates currentPosition, the page the next delete removes.
        fragment.pager.setCurrentItem(1);
        assertEquals(1, fragment.currentPosition);

        // Deletes /b.jpg at page 1, leaving /a.jpg and /c.jpg, with /c.jpg now at page 1.
        answerDeletePrompt(fragment, DialogAction.POSITIVE);
        // Leaving and coming back keeps the pages as edited.
        controller.pause().resume();
        assertEquals(2, fragment.pager.getAdapter().getCount());
        // Deletes /c.jpg; /a.jpg is left, so the activity stays open.
        answerDeletePrompt(fragment, DialogAction.POSITIVE);
        assertFalse(activity.isFinishing());
        // Deleting the last page, /a.jpg, finishes the activity.
        answerDeletePrompt(fragment, DialogAction.POSITIVE);
        assertTrue(activity.isFinishing());
        // A device's back press ends in finish(), which sets the result; Robolectric's skips it.
        activity.finish();

        final List<Object> got = new ArrayList<>();
        Intent result = shadowOf(activity).getResultIntent();
        // Request code 103 with RESULT_OK is passed to the handler, and the listener records both
        // lists in order.
        PreviewResultHandler.handleResult(103, Activity.RESULT_OK, result, new PreviewResultListener() {
            @Override public void onPreviewResult(ArrayList<String> available, ArrayList<String> deleted) {
                got.add(available);
                got.add(deleted);
            }
        });
        // No paths are left, and the deleted paths come in the order they were removed: b, c, then
        // a.
        assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList("/b.jpg", "/c.jpg", "/a.jpg")), got);
    }
}
