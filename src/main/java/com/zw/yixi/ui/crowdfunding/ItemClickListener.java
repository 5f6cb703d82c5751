/*
 * Opens the detail screen for the tapped row, using the project's id and title.
 */
package com.zw.yixi.ui.crowdfunding;

import com.zw.yixi.ui.crowdfunding.detail.DetailRouter;

class ItemClickListener implements OnItemClickCallback {
    final CrowdfundingFragment fragment;

    ItemClickListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the fragment's live list, the same one the adapter binds from.
        Crowdfunding crowdfunding = fragment.crowdfundingList.get(position);
        new DetailRouter(fragment).withProject(crowdfunding.getId(), crowdfunding.getTitle()).start();
    }
}
