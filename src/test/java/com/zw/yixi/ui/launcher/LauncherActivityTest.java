/*
 * Checks the launch screen's timing and where it leads. It shows an image, starts nothing by 1900
 * ms, and by 2000 ms has finished and started the next screen. Within one test the first launch
 * leads to GuideActivity and the second to MainActivity, so state written by the first launch
 * carries over to the second.
 */
package com.zw.yixi.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.zw.yixi.R;
import com.zw.yixi.ui.launcher.guide.GuideActivity;
import com.zw.yixi.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Moves the paused main looper's clock forward, so delayed posts due within millis run.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String launch() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_launcher_image)).getDrawable());
        // The calls 1900 and 100 bracket the delay: nothing has started at 1900 ms, and the start
        // has happened by 2000 ms.
        idle(1900);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(100);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensTheGuideOnFirstRunAndTheMainScreenAfter() {
        assertEquals(GuideActivity.class.getName(), launch());
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void aPauseRestartsTheTwoSeconds() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        // The pause and resume after 1500 ms restart the wait. Another 1500 ms (3000 ms in total)
        // starts nothing, and 500 ms more reaches 2000 ms since the resume.
        idle(1500);
        controller.pause().resume();
        idle(1500);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        idle(500);
        assertEquals(GuideActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
