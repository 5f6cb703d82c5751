/*
 * Forwards a tap on the project section to the bound listener, passing the current project's
 * fundraising id and its title.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import android.view.View;

class ProjectClickListener implements View.OnClickListener {
    final ProjectViewHolder owner;

    ProjectClickListener(ProjectViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onProjectClicked(owner.project.getFundraisId(), owner.project.getTitle());
        }
    }
}
