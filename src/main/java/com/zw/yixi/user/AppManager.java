/*
 * Holds the Application context as static state for preference access, detects an increased
 * versionCode, and keeps one refresh Callback. install must run before any preference method,
 * because checkInstalled throws a NullPointerException while the context is unset.
 */
package com.zw.yixi.user;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppManager {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Callback refreshCallback;

    public static void install(Application application) {
        appContext = application;
    }

    /**
     * Returns true once per increase in versionCode: the first run compares against the default 0,
     * and a downgrade leaves the stored value unchanged and returns false.
     */
    public static boolean checkVersionUpdated() {
        boolean updated = false;
        // Runs before appContext is used below, so a missing install fails here with the
        // explanatory message.
        SharedPreferences preferences = getPreferences();
        int oldValue = preferences.getInt("version_code", 0);
        PackageManager pm = appContext.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
            int newValue = packageInfo.versionCode;
            if (newValue > oldValue) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("version_code", newValue);
                editor.apply();
                updated = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return updated;
    }

    static SharedPreferences getPreferences() {
        return getPreferences("yixi");
    }

    static SharedPreferences getPreferences(String name) {
        checkInstalled();
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    private static void checkInstalled() {
        if (appContext == null) {
            throw new NullPointerException("please AppManager.install(application) in your application");
        }
    }

    public static void refresh() {
        refreshCallback.execute();
    }

    public static void setRefreshCallback(Callback mRefreshCallback) {
        // A null callback is ignored, so the existing one is kept.
        if (mRefreshCallback != null)
            if (refreshCallback != mRefreshCallback) {
                refreshCallback = mRefreshCallback;
            }
    }
}
