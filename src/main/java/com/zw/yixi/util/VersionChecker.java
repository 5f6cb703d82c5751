/*
 * Compares a dotted version string with the installed versionName part by part as integers,
 * returning true only when the given one is higher.
 */
package com.zw.yixi.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionChecker {

    public static boolean isNewerThanInstalled(Context context, String version) {
        boolean newerVersion = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            String[] newGroup = version.split("\\.");
            String[] oldGroup = packageInfo.versionName.split("\\.");
            int newLength = newGroup.length;
            int oldLength = oldGroup.length;
            int min = newLength > oldLength ? oldLength : newLength;
            boolean theNew = newLength > oldLength;
            // Common parts decide first: "1.2.10" beats "1.2.9", while a lower part returns false
            // at once.
            for (int i = 0; i < min; i++) {
                // Non-numeric parts throw NumberFormatException, which is not caught here.
                int newItem = Integer.valueOf(newGroup[i]);
                int oldItem = Integer.valueOf(oldGroup[i]);
                if (newItem > oldItem) {
                    newerVersion = true;
                    break;
                }
                if (newItem < oldItem) {
                    return false;
                }
            }
            // Extra trailing parts count only if one is above zero: "1.2.1" beats "1.2", but
            // "1.2.0" does not; an installed name longer than the given one never loses on its
            // extra parts.
            if (theNew) {
                for (int i = min; i < newLength; i++) {
                    if (Integer.valueOf(newGroup[i]) > 0) {
                        newerVersion = true;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return newerVersion;
    }
}
