/*
 * Turns a tap on the category label into a request for the presenter to start loading categories
 * for the picker.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

    final CrowdfundingAddFragment fragment;

    CategoryClickListener(CrowdfundingAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().startLoadingCategories();
    }
}
