/*
 * Forwards a tap on the copy-tracking control to the bound listener, passing the tracking number
 * of the holder's current project.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.view.View;

class CopyTrackingListener implements View.OnClickListener {
    final ProjectViewHolder owner;

    CopyTrackingListener(ProjectViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onCopyTracking(owner.project.getTrackingNumber());
        }
    }
}
