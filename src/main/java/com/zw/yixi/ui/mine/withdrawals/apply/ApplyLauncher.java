package com.zw.yixi.ui.mine.withdrawals.apply;

import android.support.v4.app.Fragment;

public class ApplyLauncher {

    Fragment fragment;
    double availableAmount;
    double serviceChargeRatio;

    public ApplyLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The ratio is a fraction, not a percentage. ApplyModel reads both values back from the intent
     * extras.
     */
    public ApplyLaunchAction withAmounts(double availableAmount, double serviceChargeRatio) {
        this.availableAmount = availableAmount;
        this.serviceChargeRatio = serviceChargeRatio;
        return new ApplyLaunchAction(this);
    }

}
