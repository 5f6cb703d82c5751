/*
 * Screens each page response before CrowdfundingPageSubscriber: success codes pass through, while
 * other codes are dropped after either ending paging (10012) or toasting the server message.
 * loadingFlag is the request's isRefresh, fixed when the filter is built.
 */
package com.zw.yixi.ui.categories.category;

import com.zw.yixi.api.ErrorHandler;

class CrowdfundingFilter implements rx.functions.Func1 {
    final CrowdfundingPresenter presenter;
    final boolean loadingFlag;

    CrowdfundingFilter(CrowdfundingPresenter presenter, boolean loadingFlag) {
        this.presenter = presenter;
        this.loadingFlag = loadingFlag;
    }

    @Override
    public Object call(Object obj) {
        return checkResult((CategoryEntity) obj);
    }

    public Boolean checkResult(CategoryEntity result) {
        final int code = result.getCode();
        final boolean handle = ErrorHandler.isSuccess(code);
        if (!handle) {
            switch (code) {
                // 10012: no projects available
                case 10012:
                    presenter.hasMore = false;
                    // Only a refresh shows the empty view. A load-more that hits 10012 just stops
                    // paging, and finishRefresh then removes the footer.
                    if (loadingFlag) {
                        presenter.getPresenter().showNoProjects();
                    }
                    break;

                default:
                    presenter.getPresenter().showError(result.getMsg());
                    break;
            }
        }
        return handle;
    }
}
