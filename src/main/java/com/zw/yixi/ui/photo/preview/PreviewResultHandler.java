/*
 * Unpacks a preview result in the caller's onActivityResult. It acts only on request code 103 with
 * RESULT_OK and a listener, and only when at least one URL was deleted.
 */
package com.zw.yixi.ui.photo.preview;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PreviewResultHandler {

    public static void handleResult (int requestCode, int resultCode, Intent data,PreviewResultListener listener){
        if(requestCode == 103 && resultCode == Activity.RESULT_OK && listener != null){
            ArrayList<String> deleted = data.getStringArrayListExtra("deleted_image_urls_list");
            if(deleted != null && deleted.size() > 0){
                listener.onPreviewResult(data.getStringArrayListExtra("available_image_urls_list"),deleted);
            }
        }
    }
}
