/*
 * Finishes a launch started by DetailLauncher and copies the launcher's fields into the Intent
 * extras that DetailPresenter reads back.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import android.content.Intent;

public class DetailLaunchBuilder {
    final DetailLauncher launcher;

    public DetailLaunchBuilder(DetailLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * Sets the flag on the shared launcher, not on this builder. The launcher never clears it, so
     * later launches from the same launcher also carry handle mode.
     */
    public DetailLaunchBuilder setHandleMode() {
        launcher.handleMode = true;
        return this;
    }

    public void launch() {
        Intent intent = new Intent(launcher.fragment.getContext(), DetailActivity.class);
        // These extra keys must match the ones DetailPresenter reads: order_id, order_type and
        // handle_mode.
        intent.putExtra("order_id", launcher.orderId);
        intent.putExtra("order_type", launcher.orderType);
        intent.putExtra("handle_mode", launcher.handleMode);
        launcher.fragment.startActivity(intent);
    }

}
