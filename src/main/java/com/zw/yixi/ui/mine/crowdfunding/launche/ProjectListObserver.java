/*
 * Applies one list page for the page number it was built with: during a refresh it replaces the
 * list, otherwise it appends, and the model's loading flags are cleared when the stream ends or
 * fails.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class ProjectListObserver implements Observer {

    final ProjectModel model;
    final int page;

    ProjectListObserver(ProjectModel model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onNext(Object o) {
        handleResult((LauncheEntity) o);
    }

    @Override
    public void onCompleted() {
        // refreshing is read before it is cleared, because only a refresh has a pull indicator to
        // finish.
        if (model.refreshing) {
            model.getPresenter().onLoadCompleted();
        }
        model.refreshing = false;
        model.loading = false;
    }

    @Override public void onError(Throwable e) {
        if (model.refreshing) {
            model.getPresenter().onLoadFailed();
        }
        model.refreshing = false;
        model.loading = false;
        ErrorHandler.handleError(e);
    }

    public void handleResult(LauncheEntity entity) {
        // Set only here, after the mapper passed the response, so a failed page leaves pageIndex
        // unchanged and the next loadMore asks for it again.
        model.pageIndex = page;

        Project[] projects = entity.getSuccessInfo();
        // A refresh first assumes more pages and a short page then clears that: 20 rows keep
        // hasMore true, 12 rows set it false.
        if (model.refreshing) {
            model.hasMore = true;
        }

        if (projects.length < 20) {
            model.hasMore = false;
        }

        if (model.refreshing) {
            model.getPresenter().showProjects(projects);
        } else {
            model.getPresenter().appendProjects(projects);
        }
    }
}
