/*
 * Shows short or long toasts through the context returned by YXApplication.getContext(), so
 * callers need not pass one. Resource ids are turned into text with getText before display.
 */
package com.zw.yixi.util;

import android.content.Context;
import android.widget.Toast;

import com.zw.yixi.app.YXApplication;

public class ToastUtils {

    private static Context getContext() {
        return YXApplication.getContext();
    }

    public static void showShort(int resId) {
        showShort(getContext().getText(resId));
    }

    public static void showShort(CharSequence context) {
        show(context, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        showLong(getContext().getText(resId));
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int lifeTime) {
        Toast.makeText(getContext(), text, lifeTime).show();
    }
}
