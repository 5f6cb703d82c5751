/*
 * Opens the detail screen for the tapped project, passing its id and title through the controller.
 */
package com.zw.yixi.ui.categories.category;

import android.view.View;
import android.widget.AdapterView;

class CrowdfundingClickListener implements AdapterView.OnItemClickListener {
    final CrowdfundingFragment fragment;

    CrowdfundingClickListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The load-more footer is not a project
        if (position >= fragment.items.size()) {
            return;
        }
        Crowdfunding project = fragment.items.get(position);
        fragment.getPresenter().openDetail(project.getId(), project.getTitle());
    }
}
