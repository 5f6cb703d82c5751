/*
 * Places text on the system clipboard as a plain-text clip with the given label, replacing
 * whatever the primary clip held before.
 */
package com.zw.yixi.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public static void copyToClipboard(Context context,
                                       CharSequence label,
                                       CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
