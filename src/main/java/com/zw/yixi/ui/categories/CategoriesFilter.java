/*
 * Checks the categories response before CategoriesSubscriber sees it. A success code passes
 * through. Any other code is stopped here after the screen shows either the no-categories text
 * (10012) or an error toast followed by the tap-to-retry state.
 */
package com.zw.yixi.ui.categories;

import com.zw.yixi.api.ErrorHandler;

class CategoriesFilter implements rx.functions.Func1 {
    final CategoriesPresenter presenter;

    CategoriesFilter(CategoriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object obj) {
        return checkResult((CategoriesEntity) obj);
    }

    public Boolean checkResult(CategoriesEntity result) {
        final int code = result.getCode();
        final boolean handle = ErrorHandler.isSuccess(code);
        if (!handle) {
            switch (code) {
                // 10012: no categories available
                case 10012:
                    presenter.getPresenter().showNoCategories();
                    break;

                default:
                    presenter.getPresenter().showError(result.getMsg());
                    presenter.getPresenter().showRetryState();
                    break;
            }
        }
        // A false result skips onNext, so categories stays null and the loading view is kept.
        return handle;
    }
}
