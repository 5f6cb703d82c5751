/*
 * Forwards a tap on the order section to the bound listener, passing the current project's id and
 * its type code.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
    final ProjectViewHolder owner;

    OrderClickListener(ProjectViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onOrderClicked(owner.project.getId(), owner.project.getType());
        }
    }
}
