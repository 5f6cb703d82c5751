/*
 * Fluent entry point: choose browse or select mode for the given fragment, then call launch on the
 * returned CardPickerLauncher, which reads this builder's fields at launch time.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.support.v4.app.Fragment;

public class CardPickerBuilder {

    Fragment fragment;
    boolean selectMode;

    public CardPickerBuilder(Fragment fragment) {
        this.fragment = fragment;
    }

    public CardPickerLauncher forSelection() {
        selectMode = true;
        return new CardPickerLauncher(this);
    }

    public CardPickerLauncher forBrowsing() {
        selectMode = false;
        return new CardPickerLauncher(this);
    }
}
