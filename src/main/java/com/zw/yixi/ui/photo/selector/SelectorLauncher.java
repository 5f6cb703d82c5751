/*
 * Last step for single selection: setCustomTag stores a caller tag, and start opens the selector
 * for a result with request code 101, which SelectorResultHandler checks.
 */
package com.zw.yixi.ui.photo.selector;

import android.content.Intent;

public class SelectorLauncher {
    final SelectorBuilder builder;

    public SelectorLauncher (SelectorBuilder builder){
        this.builder = builder;
    }

    public SelectorLauncher setCustomTag (String tag){
        builder.argument.setCustomTag(tag);
        return this;
    }

    public void start(){
        Intent i = new Intent(builder.fragment.getContext(),SelectorActivity.class);
        i.putExtra("request_argument",builder.argument);
        builder.fragment.startActivityForResult(i,101);
    }
}
