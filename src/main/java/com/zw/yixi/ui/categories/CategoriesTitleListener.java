package com.zw.yixi.ui.categories;

import com.zw.yixi.weiget.TitleBarCallback;

class CategoriesTitleListener extends TitleBarCallback {
    final CategoriesFragment fragment;

    CategoriesTitleListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the right-hand search icon set in onActivityCreated is handled here.
     */
    @Override
    public void onRightClick() {
        fragment.getPresenter().openSearch();
    }
}
