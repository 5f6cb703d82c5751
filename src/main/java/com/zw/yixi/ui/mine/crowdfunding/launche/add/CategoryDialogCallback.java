/*
 * Applies a pick from the category dialog: the picked position indexes the fragment's categories
 * array to get the id, and the label shows the picked name.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.dialog.CategoryPickListener;

class CategoryDialogCallback implements CategoryPickListener {

    final CrowdfundingAddFragment fragment;

    CategoryDialogCallback(CrowdfundingAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoryPicked(int num, CharSequence name) {
        fragment.categoryId = fragment.categories[num].getId();
        fragment.categoryView.setText(name);
    }
}
