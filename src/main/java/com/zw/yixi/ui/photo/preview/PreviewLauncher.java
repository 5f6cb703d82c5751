/*
 * Second stage of the preview builder chain. It sets the delete flag, the URLs and the start page
 * on the shared builder. start packs them into a PreviewArgument and opens the preview activity
 * from the builder's fragment.
 */
package com.zw.yixi.ui.photo.preview;

import android.content.Intent;

import java.util.ArrayList;

public class PreviewLauncher {

    final PreviewBuilder builder;

    public PreviewLauncher (PreviewBuilder builder){
        this.builder = builder;
    }

    public PreviewLauncher setDeletable (boolean deletable){
        builder.deletable = deletable;
        return this;
    }

    public PreviewLauncher addUrls (ArrayList<String> urls){
        // Appends instead of replacing, so repeated calls add up.
        builder.urls.addAll(urls);
        return this;
    }

    public PreviewLauncher setPosition (int position){
        if(position < 0) throw new IllegalArgumentException("the position must >= 0");
        this.builder.position = position;
        return this;
    }

    public void start (){
        Intent intent = new Intent(builder.fragment.getContext(),PreviewActivity.class);
        PreviewArgument argument = new PreviewArgument();
        argument.setEditable(builder.editable);
        argument.setDeletable(builder.deletable);
        argument.setPlaceholderResId(builder.placeholderResId);
        argument.setUrls(builder.urls);
        argument.setPosition(builder.position);
        intent.putExtra("request_argument",argument);
        // Only editable previews ask for a result, with request code 103, which is the code
        // PreviewResultHandler checks for.
        if(builder.editable){
            builder.fragment.startActivityForResult(intent,103);
        }else{
            builder.fragment.startActivity(intent);
        }
    }
}
