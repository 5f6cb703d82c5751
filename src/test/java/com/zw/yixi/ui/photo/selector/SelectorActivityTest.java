/*
 * Robolectric tests that start SelectorActivity the way SelectorBuilder does from a host fragment,
 * then check multi-select counting, restoring after recreate, the camera shot's media scan, the
 * confirm result read back through SelectorResultHandler, single-mode return and the permission
 * rationale flow. setUp fills the Media provider with three real files in the cache dir and
 * registers it for the media authority, so the selector's image query sees exactly those paths.
 * launch builds the activity, view waits on the main looper until the fragment has built its grid
 * and counter, and tap clicks a grid cell by position. The tests that need the grid call grant
 * before launch.
 */
package com.zw.yixi.ui.photo.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tbruyelle.rxpermissions.RxPermissionsFragment;
import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectorActivityTest {

    /** The device's images: three files on disk. */
    public static class Media extends ContentProvider {
        /**
         * Static so the provider Robolectric instantiates can read what setUp wrote; query returns
         * these paths in insertion order.
         */
        static final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection, arguments and sort order are ignored: any query gets one DATA
         * column with a row per path.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Path of the second file; the tests reach it at grid position 2, because position 0 opens the
     * camera and positions 1 to 3 map to paths 0 to 2.
     */
    private String two;

    @Before
    public void setUp() throws Exception {
        // Cleared first so each test sees only the three files it creates here, not paths left by
        // an earlier test.
        Media.paths.clear();
        for (String name : new String[]{"one.jpg", "two.jpg", "three.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            file.createNewFile();
            Media.paths.add(file.getPath());
        }
        two = Media.paths.get(1);
        // Registered under MediaStore.AUTHORITY so the selector's MediaStore image queries resolve
        // to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** Started as SelectorBuilder starts it from a screen's fragment. */
    static ActivityController<SelectorActivity> launch(boolean multi) {
        // The host activity is set up to resumed so its fragment can start an activity for a
        // result.
        FragmentActivity hostActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment host = new Fragment();
        // commitNow attaches the fragment at once, which start() needs before it can launch from
        // it.
        hostActivity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        if (multi) {
            new SelectorBuilder(host).selectMulti().setMaxCount(2).setCustomTag("tag").start();
        } else {
            new SelectorBuilder(host).selectSingle().setCustomTag("tag").start();
        }
        // The launch is recorded on the host activity's shadow, not run, so the test rebuilds
        // SelectorActivity itself from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(hostActivity).getNextStartedActivityForResult();
        // A support Fragment puts its own index in the upper 16 bits of the request code, so only
        // the low 16 bits carry the builder's 101.
        assertEquals(101, started.requestCode & 0xffff);
        // setup() runs create, start and resume, which attaches the SelectorFragment.
        return Robolectric.buildActivity(SelectorActivity.class, started.intent).setup();
    }

    static SelectorFragment view(Activity activity) {
        SelectorFragment fragment = (SelectorFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Idles the main looper 50 ms at a time, up to 40 times or 2 s of looper time, until the
        // grid fragment and counter exist; it returns the fragment even if they never appear.
        for (int i = 0; i < 40 && (fragment.photoFragment == null || fragment.countView == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return fragment;
    }

    static void tap(SelectorFragment fragment, int position) {
        // The grid is taken as the second child of the photo fragment's root view, so this breaks
        // if that layout's child order changes.
        GridView grid = (GridView) ((ViewGroup) fragment.photoFragment.getView()).getChildAt(1);
        // No item view is passed; the position doubles as the item id.
        grid.performItemClick(null, position, position);
    }

    /**
     * Granting before launch lets the permission check pass with no prompt and no rationale.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void multiSelectCountsUpToTheMaxAndReturnsTheSelection() {
        grant();
        ActivityController<SelectorActivity> controller = launch(true);
        SelectorFragment fragment = view(controller.get());
        // The counter reads selected/max, here 0 of the 2 set by setMaxCount.
        assertEquals("0/2", fragment.countView.getText().toString());
        tap(fragment, 1);
        tap(fragment, 2);
        // Three photos tapped with a maximum of two: the third is refused, so the count stays at
        // 2/2.
        tap(fragment, 3);
        assertEquals("2/2", fragment.countView.getText().toString());

        // A restore keeps the selection and the callbacks' target.
        controller.recreate();
        fragment = view(controller.get());
        assertEquals("2/2", fragment.countView.getText().toString());
        // Tapping position 1 again deselects the first photo, leaving only two, the photo at
        // position 2, and the count at 1/2.
        tap(fragment, 1);
        assertEquals("1/2", fragment.countView.getText().toString());

        // A camera shot goes to the media library.
        tap(fragment, 0);
        ShadowActivity shadow = shadowOf(controller.get());
        // peek leaves the request recorded, so the same shadow can still hand the result back.
        Intent camera = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A null data intent is what the camera sends when it writes to a given output file; the
        // activity answers with a media-scanner broadcast.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());

        // The confirm icon returns the selection with the tag.
        ViewGroup bar = (ViewGroup) fragment.getView().findViewById(R.id.titlebar);
        // The title bar's first child holds its buttons, and the confirm icon is its last child.
        ViewGroup content = (ViewGroup) bar.getChildAt(0);
        ((ImageButton) content.getChildAt(content.getChildCount() - 1)).performClick();
        assertTrue(controller.get().isFinishing());
        final List<Object> got = new ArrayList<>();
        // 101 is passed as is, matching the low bits checked in launch; handleResult calls the
        // listener with the list and tag read from the result intent.
        SelectorResultHandler.handleResult(101, shadow.getResultCode(), shadow.getResultIntent(),
                new SelectorResultListener() {
                    @Override public void onPhotosSelected(ArrayList<String> photos, String tag) {
                        got.add(photos);
                        got.add(tag);
                    }
                });
        // The result holds only two and the tag; the photo just taken is not in the selection.
        assertEquals(Arrays.asList(Arrays.asList(two), "tag"), got);
    }

    @Test
    public void singleModeReturnsTheTappedPhoto() {
        grant();
        SelectorActivity activity = launch(false).get();
        // In single mode one tap at position 2 finishes the activity with that photo.
        tap(view(activity), 2);
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(two),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("result_selected_photo_list"));
    }

    @Test
    public void aDeniedPermissionShowsTheRationaleWhoseRetryAsksAgain() {
        // No grant here, so starting the activity asks for the storage permission.
        ActivityController<SelectorActivity> controller = launch(false);
        SelectorActivity activity = controller.get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // RxPermissions does its asking through a headless fragment under this tag, so the test
        // can hand it a result directly.
        RxPermissionsFragment asker = (RxPermissionsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("RxPermissionsFragment");
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // -1 is PERMISSION_DENIED; with the rationale flag set above, the denial shows the prompt
        // instead of giving up.
        asker.onRequestPermissionsResult(42, permissions, new int[]{-1});
        // Idling delivers the Rx result so the prompt dialog gets added.
        shadowOf(Looper.getMainLooper()).idle();
        // Coming back from the system's dialog does not ask again.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        controller.pause().resume();
        // The same request object shows pause and resume did not ask again.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());

        ConfirmDialog prompt = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("prompt_dialog");
        ((MaterialDialog) prompt.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Arrays.asList(permissions), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        SelectorFragment fragment = (SelectorFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The fragment's own callback: a denial (-1) shows the no-permission toast and builds no
        // grid; a grant (0) then creates it.
        fragment.onRequestPermissionsResult(18, permissions, new int[]{-1});
        assertEquals(activity.getString(R.string.no_permission_to_read_the_stored_photos_unable_to_read), ShadowToast.getTextOfLatestToast());
        assertEquals(null, fragment.photoFragment);
        fragment.onRequestPermissionsResult(18, permissions, new int[]{0});
        assertNotNull(fragment.photoFragment);
    }
}
