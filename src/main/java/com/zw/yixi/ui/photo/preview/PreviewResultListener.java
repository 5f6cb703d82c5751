/*
 * Receives the URLs left after a preview session and the URLs deleted during it.
 */
package com.zw.yixi.ui.photo.preview;

import java.util.ArrayList;

public interface PreviewResultListener {

    void onPreviewResult (ArrayList<String> available, ArrayList<String> deleted);
}
