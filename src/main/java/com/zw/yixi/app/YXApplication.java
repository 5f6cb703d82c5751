/*
 * Keeps the Application in a static field for code that has no Context, then passes it to
 * AppManager.install.
 */
package com.zw.yixi.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.zw.yixi.user.AppManager;

public class YXApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this runs.
        context = this;
        AppManager.install(this);
    }

    public static Context getContext() {
        return context;
    }
}
