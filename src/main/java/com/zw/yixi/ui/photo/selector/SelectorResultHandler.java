/*
 * Unpacks the selector result in the caller's onActivityResult. It acts only on request code 101
 * with RESULT_OK and a listener, and passes on the selected paths with the returned tag.
 */
package com.zw.yixi.ui.photo.selector;

import android.app.Activity;
import android.content.Intent;

public class SelectorResultHandler {


    public static void handleResult (int requestCode, int resultCode, Intent data, SelectorResultListener listener){
        if(requestCode == 101 && resultCode == Activity.RESULT_OK && listener != null){
            String tag = data.getStringExtra("custom_tag");
            listener.onPhotosSelected(data.getStringArrayListExtra("result_selected_photo_list"),tag);
        }
    }
}
