/*
 * Collects preview options for a launching fragment. setEditable hands this same state to a
 * PreviewLauncher, which adds the rest and starts the screen.
 */
package com.zw.yixi.ui.photo.preview;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PreviewBuilder {
    int position;
    int placeholderResId;
    ArrayList<String> urls = new ArrayList<>();
    boolean editable;
    boolean deletable;
    Fragment fragment;

    public PreviewBuilder (Fragment fragment){
        this.fragment = fragment;
    }

    public PreviewLauncher setEditable (boolean editable){
        this.editable = editable;
        return new PreviewLauncher(this);
    }
}
