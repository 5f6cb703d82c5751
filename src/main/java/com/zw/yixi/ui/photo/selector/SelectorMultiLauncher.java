/*
 * Multi-selection step of the builder chain. It adds the maximum count and the preselected paths
 * to the shared argument.
 */
package com.zw.yixi.ui.photo.selector;

import java.util.ArrayList;

public class SelectorMultiLauncher extends SelectorLauncher {
    final SelectorBuilder builder;

    public SelectorMultiLauncher (SelectorBuilder builder){
        super(builder);
        this.builder = builder;
    }

    @Override
    public SelectorLauncher setCustomTag(String customTag) {
        return setTag(customTag);
    }

    public SelectorMultiLauncher setMaxCount (int count){
        builder.argument.setMaxSelectCount(count);
        return this;
    }

    public SelectorMultiLauncher setDefaultList (ArrayList<String> list){
        builder.argument.setDefaultList(list);
        return this;
    }

    public SelectorMultiLauncher setTag (String tag){
        super.setCustomTag(tag);;
        return this;
    }
}
