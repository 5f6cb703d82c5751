/*
 * Receives the selected photo paths and the tag given when the selector was launched.
 */
package com.zw.yixi.ui.photo.selector;

import java.util.ArrayList;

public interface SelectorResultListener {
    void onPhotosSelected (ArrayList<String> photos, String tag);
}
