/*
 * Tests UpgradeService under Robolectric by taking one apk download through to success or failure.
 * The download helper starts the service with url and version extras, then reads the one request
 * queued on the shadow DownloadManager and checks its source and its destination file. It then
 * sets the request's status and broadcasts download completion. It idles the main looper so the
 * service's receiver runs before the test checks started activities, toasts and whether the
 * service stopped itself.
 */
package com.zw.yixi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zw.yixi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpgradeServiceTest {

    /**
     * This is the Robolectric application whose shadow records started activities and whose
     * DownloadManager shadow holds the queued requests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service as the upgrade dialog does and answers the download with the given status. */
    private UpgradeService download(int status) throws Exception {
        Intent intent = new Intent(app, UpgradeService.class)
                .putExtra("url", "http://www.shop.example/download/yixi_1.0.1.apk").putExtra("version", "1.0.1");
        // Here create() and startCommand(flags 0, start id 1) run in order, so the service has
        // queued its download before the shadow is read.
        UpgradeService service = Robolectric.buildService(UpgradeService.class, intent).create().startCommand(0, 1).get();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Request 0 is taken as the service's own, since Robolectric resets the download manager
        // between tests.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("http://www.shop.example/download/yixi_1.0.1.apk", request.getUri().toString());
        File apk = new File(request.getDestination().getPath());
        // The apk must land in the app's external files folder "/yixi/apk" under the name
        // yixi_1.0.1.apk, which matches both the url's last segment and the version extra.
        assertEquals(new File(app.getExternalFilesDir("/yixi/apk"), "yixi_1.0.1.apk"), apk);

        // The file is created only on success, so the installer intent points at a file that
        // exists; true also shows no file was left there before.
        if (status == DownloadManager.STATUS_SUCCESSFUL) assertTrue(apk.createNewFile());
        request.setStatus(status);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The broadcast is only queued until the main looper is idled, which delivers it to the
        // service.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void downloadsTheApkAndOpensTheInstaller() throws Exception {
        UpgradeService service = download(DownloadManager.STATUS_SUCCESSFUL);
        // The started-activity queue is consumed here, so each call returns the next intent or
        // null.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/yixi/apk/yixi_1.0.1.apk"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFailedDownloadSaysSoAndStops() throws Exception {
        UpgradeService service = download(DownloadManager.STATUS_FAILED);
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        // Null here means no installer was started after the failure.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
