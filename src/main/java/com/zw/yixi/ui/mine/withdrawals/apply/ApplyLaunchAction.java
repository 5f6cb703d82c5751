package com.zw.yixi.ui.mine.withdrawals.apply;

import android.content.Intent;

public class ApplyLaunchAction {

    final ApplyLauncher launcher;

    public ApplyLaunchAction(ApplyLauncher launcher) {
        this.launcher = launcher;
    }

    public void start() {
        // The fragment must be attached, because getActivity supplies the context. The extra keys
        // must match those ApplyModel reads.
        Intent intent = new Intent(launcher.fragment.getActivity(), ApplyActivity.class);
        intent.putExtra("available_withdrawals_amount", launcher.availableAmount);
        intent.putExtra("service_charge_ratio", launcher.serviceChargeRatio);
        launcher.fragment.startActivity(intent);
    }
}
