/*
 * Starts the selector builder chain for a fragment. selectSingle fixes mode 0 with one pick.
 * selectMulti sets mode 1 and returns a launcher that can also set the maximum and the defaults.
 */
package com.zw.yixi.ui.photo.selector;

import android.support.v4.app.Fragment;

public class SelectorBuilder {
    SelectorArgument argument = new SelectorArgument();
    Fragment fragment;

    public SelectorBuilder (Fragment fragment){
        this.fragment = fragment;
    }

    public SelectorLauncher selectSingle (){
        argument.setSelectCountMode(0);
        argument.setMaxSelectCount(1);
        return new SelectorLauncher(this);
    }

    public SelectorMultiLauncher selectMulti (){
        argument.setSelectCountMode(1);
        return new SelectorMultiLauncher(this);
    }
}
