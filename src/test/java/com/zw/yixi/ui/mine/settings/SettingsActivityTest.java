/*
 * Tests the settings screen, with a session logged in before each test. It covers the image cache
 * size and clearing it, and an empty cache being left alone. It also covers the update check,
 * whose dialog survives recreation and starts the download service, plus the latest-version toast
 * and an error code's message. The remaining tests cover logout hiding the account rows, the about
 * and feedback links, and exit finishing the main screen. open() stores its controller in a field,
 * so pause, resume and recreate act on the activity opened last.
 */
package com.zw.yixi.ui.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.service.UpgradeService;
import com.zw.yixi.ui.main.MainActivity;
import com.zw.yixi.ui.mine.settings.feedback.FeedbackActivity;
import com.zw.yixi.ui.mine.settings.feedback.TestSession;
import com.zw.yixi.ui.mine.user.password.PasswordActtivity;
import com.zw.yixi.ui.web.WebActivity;
import com.zw.yixi.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS, which the stand-in's https needs
public class SettingsActivityTest {

    /**
     * RuntimeEnvironment gives the current test's application instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); tests call open() before they use it.
     */
    private ActivityController<SettingsActivity> controller;

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each test starts logged in as the test user.
        TestSession.logIn("tester", "123456");
    }

    private SettingsActivity open() {
        // setup() takes the activity through create, start, post-create, resume and visible, in
        // that order.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        return controller.get();
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null while no upgrade dialog is shown.
     */
    private static ConfirmDialog upgradeDialog(SettingsActivity activity) {
        return (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("upgrade_dialog");
    }

    @Test
    public void showsTheImageCacheAndClearsIt() throws Exception {
        // Glide keeps one disk cache per process, on the first folder asked for. Each test has its
        // own application, and an earlier test's loads still finishing can open that cache on their
        // application's folder after a reset to null: clearing then clears that folder. So the cache
        // is set to this application's folder in one step, then Glide is built anew on it.
        File cache = Glide.getPhotoCacheDir(app);
        // The constructor that takes a folder and a size is not public, so reflection is used to
        // reach it.
        java.lang.reflect.Constructor<DiskLruCacheWrapper> create = DiskLruCacheWrapper.class.getDeclaredConstructor(File.class, int.class);
        create.setAccessible(true);
        // wrapper is the static field that holds the shared cache; writing one built on this
        // test's folder replaces whatever an earlier test left there.
        java.lang.reflect.Field wrapper = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        // Holding the class lock during the swap keeps it from interleaving with other code that
        // synchronizes on the same class.
        synchronized (DiskLruCacheWrapper.class) {
            // 250 * 1024 * 1024 is 262,144,000 bytes, a 250 MB limit.
            wrapper.set(null, create.newInstance(cache, 250 * 1024 * 1024));
        }
        java.lang.reflect.Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        // tearDown is static, so it is invoked with a null target; the next use of Glide builds a
        // new instance on the cache set above.
        tearDown.invoke(null);
        // Writes 2048 zero bytes, which the screen reports as "2 K" (2048 / 1024).
        try (FileOutputStream out = new FileOutputStream(new File(cache, "image.0"))) {
            out.write(new byte[2048]);
        }
        SettingsActivity activity = open();
        assertEquals("2 K", text(activity, R.id.tv_cache_size));

        activity.findViewById(R.id.ob_clear_cache).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Clearing a cache that is not empty shows the waiting dialog while the clear runs.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        TestSession.await(() -> "0 K".equals(text(activity, R.id.tv_cache_size)));
        assertEquals("0 K", text(activity, R.id.tv_cache_size));
        // Coming back measures again instead of showing the size from before clearing.
        controller.pause().resume();
        assertEquals("0 K", text(activity, R.id.tv_cache_size));
    }

    @Test
    public void anEmptyCacheIsNotCleared() {
        SettingsActivity activity = open();
        // An empty cache shows the fixed no-cache text, and the click then opens no waiting
        // dialog.
        assertEquals(app.getString(R.string.no_cache_size), text(activity, R.id.tv_cache_size));
        activity.findViewById(R.id.ob_clear_cache).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
    }

    @Test
    public void findsTheNewVersionAndStartsTheDownload() throws Exception {
        SettingsActivity activity = open();
        activity.findViewById(R.id.ob_check_update).performClick();
        TestSession.await(() -> upgradeDialog(activity) != null);
        MaterialDialog dialog = (MaterialDialog) upgradeDialog(activity).getDialog();
        // The dialog's content starts with the release notes sent by the backend.
        assertTrue(dialog.getContentView().getText().toString().startsWith("Faster project list."));

        // The dialog and the version it offers survive recreation.
        controller.recreate();
        // recreate keeps the same controller, which now holds a new activity instance.
        SettingsActivity recreated = controller.get();
        ((MaterialDialog) upgradeDialog(recreated).getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The download runs as a started service, whose url and version come from the offer shown
        // before recreation.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://www.shop.example/download/yixi_1.0.1.apk", service.getStringExtra("url"));
        assertEquals("1.0.1", service.getStringExtra("version"));

        // A check cut by a pause takes its waiting dialog with it.
        recreated.findViewById(R.id.ob_check_update).performClick();
        controller.pause().resume();
        // Runs the transactions committed during the pause and resume, so the lookup sees their
        // result.
        recreated.getSupportFragmentManager().executePendingTransactions();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
    }

    @Test
    public void saysWhenTheInstalledVersionIsTheLatestAndShowsAnErrorCodesMessage() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Setting the installed versionName to the offered 1.0.1 makes the check report that no
        // update exists.
        info.versionName = "1.0.1";
        // The changed info is installed again so the package manager returns the new version name.
        shadowOf(app.getPackageManager()).installPackage(info);
        SettingsActivity activity = open();
        activity.findViewById(R.id.ob_check_update).performClick();
        String latest = app.getString(R.string.currently_is_the_latest_version);
        TestSession.await(() -> latest.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(latest, ShadowToast.getTextOfLatestToast());
        assertNull(upgradeDialog(activity));

        // The model is taken from the presenter so an UpdateFilter can be built and called
        // directly.
        SettingsModel model = ((SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getPresenter().getModel();
        com.zw.yixi.entity.CheckUpdateEntity failed = new com.google.gson.Gson().fromJson(
                "{\"code\":10005,\"msg\":\"no update channel\"}", com.zw.yixi.entity.CheckUpdateEntity.class);
        // For this non-success code the filter returns false and shows the response's msg as a
        // toast, word for word.
        assertFalse(new UpdateFilter(model).call(failed));
        assertEquals("no update channel", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsOutAndHidesTheAccountRows() {
        SettingsActivity activity = open();
        activity.findViewById(R.id.ob_modify_password).performClick();
        assertEquals(PasswordActtivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.ob_logout_current_account).performClick();
        // Logout clears the stored token at once, and the account rows hide on the same screen.
        assertFalse(UserSession.hasToken());
        assertEquals(View.GONE, activity.findViewById(R.id.ob_modify_password).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ob_logout_current_account).getVisibility());
        // Without a token the rows stay hidden on the next visit.
        assertEquals(View.GONE, open().findViewById(R.id.ob_modify_password).getVisibility());
    }

    @Test
    public void opensAboutUsAndFeedback() {
        SettingsActivity activity = open();
        activity.findViewById(R.id.ob_about_us).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://www.shop.example/Zhonchou/about", about.getStringExtra("url"));
        activity.findViewById(R.id.ob_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitFinishesTheMainScreen() {
        // A main screen is set up first so that exit has a running activity to finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity activity = open();
        activity.findViewById(R.id.ob_exit_yixi).performClick();
        // Exit starts MainActivity, and the main activity that was already running is finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
