/*
 * Checks CropActivity started the way CropBuilder starts it from a fragment. launch() captures the
 * intent from a host activity and builds CropActivity from it, stopping after start so the state
 * before the picture loads can be seen. waitFor advances both real time and the main looper until
 * a view is enabled or the activity finishes. One test crops a generated JPEG and reads back the
 * saved file; the other passes a missing file and expects a toast and the activity finishing.
 */
package com.zw.yixi.ui.photo.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * NATIVE graphics mode makes bitmaps decode and compress real pixels, which the size check on the
 * saved image needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    /** Started as CropBuilder starts it from a screen's fragment. */
    private static ActivityController<CropActivity> launch(File source, File destination) {
        FragmentActivity hostActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        hostActivity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        // The builder starts the crop screen for a result from the host fragment.
        new CropBuilder(host).from(Uri.fromFile(source)).to(Uri.fromFile(destination)).start();
        ShadowActivity.IntentForResult started = shadowOf(hostActivity).getNextStartedActivityForResult();
        // The support library keeps the fragment's index in the upper 16 bits of a request code
        // started from a fragment, so only the low 16 bits are compared with 102.
        assertEquals(102, started.requestCode & 0xffff);
        // Only create and start run here, so the save button can be checked before postCreate and
        // resume.
        return Robolectric.buildActivity(CropActivity.class, started.intent).create().start();
    }

    private static void waitFor(View view, Activity activity) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds: with a view it waits until the view is
        // enabled, with null until the activity is finishing. Each round sleeps real time for
        // background work and advances the main looper by the same 25 ms.
        for (int i = 0; i < 200 && !(view != null ? view.isEnabled() : activity.isFinishing()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    @Test
    public void savesASquareJpegOfAtMost640PixelsOnceLoaded() throws Exception {
        File source = new File(dir, "source.jpg");
        // A blank 1600 by 1200 JPEG, wider than tall and over 640 on both sides, so the output has
        // to be cut square and scaled down.
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", source);
        File destination = new File(dir, "cropped.jpg");
        ActivityController<CropActivity> controller = launch(source, destination);
        CropActivity activity = controller.get();
        CropFragment fragment = (CropFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ViewGroup bar = (ViewGroup) fragment.titleBar.getChildAt(0);
        // The save button is the last child of the title bar's first child, and it stays disabled
        // until the picture has loaded.
        View save = bar.getChildAt(bar.getChildCount() - 1);
        assertFalse(save.isEnabled());
        // Completing the lifecycle starts the load; waitFor then waits for save to turn on.
        controller.postCreate(null).resume().visible();
        waitFor(save, activity);
        assertTrue(save.isEnabled());

        save.performClick();
        // Save finishes the activity with RESULT_OK after writing the file.
        waitFor(null, activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BufferedImage saved = ImageIO.read(destination);
        assertEquals(saved.getWidth(), saved.getHeight());
        assertTrue(saved.getWidth() <= 640);
    }

    @Test
    public void aPictureThatCannotBeLoadedShowsItsToastAndGoesBack() throws Exception {
        // Nothing was ever written to missing.jpg, so loading fails.
        CropActivity activity = launch(new File(dir, "missing.jpg"), new File(dir, "out.jpg")).postCreate(null).resume().get();
        waitFor(null, activity);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.failed_to_load_image), ShadowToast.getTextOfLatestToast());
    }
}
