/*
 * Drives the update-posting screen against the test backend. A logged-in user makes a new project,
 * opens the screen for it, and is refused an empty update. The test then feeds a picked photo
 * through the fragment's result callback and writes text. It checks that a publish cut by a pause
 * and resume leaves no progress dialog behind, then publishes again. Finally it reads the
 * project's update list back from the backend to confirm the content and one image were stored.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;
import com.zw.yixi.ui.mine.crowdfunding.launche.LauncheActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {

    @Test
    public void postsAnUpdateWithAPhoto() throws Exception {
        TestBackend.login("tester", "123456");
        int project = LauncheActivityTest.newProject("Has updates");
        // As DynamicLaunchRequest starts it.
        ActivityController<DynamicActivity> controller = TestBackend.open(DynamicActivity.class,
                new Intent().putExtra("project_id", project));
        DynamicActivity activity = controller.get();
        // The fragment sits in the activity's content container, so it is looked up by
        // android.R.id.content rather than by a tag.
        DynamicFragment fragment = (DynamicFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        withText(activity.getWindow().getDecorView(), "Done").performClick();
        assertEquals("Write the update first", ShadowToast.getTextOfLatestToast());

        // Waits for the image list to get a height before the photo result is delivered; this
        // wait's outcome is not asserted.
        waitFor(() -> fragment.getView().findViewById(com.zw.yixi.R.id.rv_dynamic_images).getHeight() > 0);
        // Request code 101 with RESULT_OK is how a picked photo reaches the fragment; the next
        // line checks that exactly one image was added.
        fragment.onActivityResult(101, Activity.RESULT_OK, TestBackend.selected(TestBackend.image(activity, "frame")));
        assertEquals(1, fragment.images.size());
        fragment.contentEdit.setText("The frames are ready");
        // A publish cut by a pause takes its updating dialog with it.
        withText(activity.getWindow().getDecorView(), "Done").performClick();
        // The pause falls between the click and the end of the request, which is the case the
        // missing-dialog check below covers.
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("update_dynamic_dialog"));
        withText(activity.getWindow().getDecorView(), "Done").performClick();
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("Update posted", ShadowToast.getTextOfLatestToast());

        // start 0 and size 20 ask for the first page; index 0 is this update because the project
        // was just made and has no other.
        JsonObject update = TestBackend.call("fundrais/track.json", "fundraisId", project, "start", 0, "size", 20)
                .getAsJsonArray("success_info").get(0).getAsJsonObject();
        assertEquals("The frames are ready", update.get("content").getAsString());
        assertEquals(1, update.getAsJsonArray("fileImg").size());
    }
}
