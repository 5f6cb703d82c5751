/*
 * Robolectric checks of the app's session rules: the first-run and upgrade flag from AppManager,
 * dotted version comparison in VersionChecker, the token and user kept by UserSession, and
 * ErrorHandler's judgement of server codes and network errors. The first test depends on the
 * application having already installed AppManager, so its first check sees a fresh install.
 */
package com.zw.yixi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zw.yixi.R;
import com.zw.yixi.api.ErrorHandler;
import com.zw.yixi.entity.BaseResponse;
import com.zw.yixi.entity.User;
import com.zw.yixi.util.VersionChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    @Test
    public void firstRunAndUpgradeAreSeenOnce() throws Exception {
        // The application installs AppManager at start.
        assertTrue(AppManager.checkVersionUpdated());
        // A second call on the same installed version reports no update, so the flag is seen only
        // once per version.
        assertFalse(AppManager.checkVersionUpdated());
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Raising versionCode by one and reinstalling the package info makes the next check report
        // an update again.
        info.versionCode = info.versionCode + 1;
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        assertTrue(AppManager.checkVersionUpdated());
    }

    @Test
    public void versionIsComparedPartByPart() {
        // The manifest says 1.0.0.
        assertTrue(VersionChecker.isNewerThanInstalled(RuntimeEnvironment.getApplication(), "1.0.1"));
        assertTrue(VersionChecker.isNewerThanInstalled(RuntimeEnvironment.getApplication(), "1.0.0.1"));
        assertFalse(VersionChecker.isNewerThanInstalled(RuntimeEnvironment.getApplication(), "1.0.0"));
        assertFalse(VersionChecker.isNewerThanInstalled(RuntimeEnvironment.getApplication(), "0.9.9"));
    }

    @Test
    public void tokenAndUserLiveInTheSession() {
        // Gson fills the User from these JSON fields; its hash then serves as the session token.
        User user = new Gson().fromJson("{\"id\":7,\"username\":\"tester\",\"name\":\"Tess\",\"hash\":\"abc\"}", User.class);
        UserSession.saveUser(user);
        UserSession.saveToken(user.getHash());
        assertTrue(UserSession.hasToken());
        // The uid comes from the saved user's id, 7.
        assertEquals(7, UserSession.getUid());
        assertEquals("abc", UserSession.getToken());
        UserSession.logout();
        // logout removes the token, so hasToken turns false.
        assertFalse(UserSession.hasToken());
    }

    @Test
    public void errorHandlerJudgesTheServersCode() {
        BaseResponse<Object> ok = new Gson().fromJson("{\"code\":0,\"msg\":\"ok\"}", new TypeToken<BaseResponse<Object>>() {}.getType());
        BaseResponse<Object> bad = new Gson().fromJson("{\"code\":10001,\"msg\":\"please log in again\"}", new TypeToken<BaseResponse<Object>>() {}.getType());
        // Code 0 counts as success, while 10001 does not.
        assertTrue(ErrorHandler.isSuccess(ok.getCode()));
        assertFalse(ErrorHandler.isSuccess(bad.getCode()));
        // An IOException gives the network_error toast.
        ErrorHandler.handleError(new IOException("offline"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
