/*
 * Holds the paging state for the reward list and starts each page fetch from RewardRepository,
 * while RewardErrorFilter and RewardPageSubscriber write results and flags back into these
 * package-private fields. refresh restarts at page 1 and replaces the list; loadNextPage asks for
 * page + 1 and appends. The loading flag keeps at most one fetch in flight.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import rx.Subscription;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.crowdfunding.RewardRepository;

class RewardModel extends BaseModel<RewardPresenter> {
    private int projectId;
    /**
     * Holds the last page that arrived, set by RewardPageSubscriber; a failed fetch leaves it
     * unchanged.
     */
    int page;
    /**
     * Tells RewardPageSubscriber whether to replace the shown list or append to it.
     */
    boolean refreshing;
    boolean loading;
    boolean hasMore = true;
    private Subscription subscription;

    void refresh() {
        // Cancels an in-flight page load so the loading guard in loadPage does not swallow the
        // refresh; a cancelled subscriber gets no onCompleted to clear the flag, hence the reset
        // here.
        if (loading && subscription != null) {
            subscription.unsubscribe();
            loading = false;
        }
        refreshing = true;
        hasMore = true;
        loadPage(1);
    }

    void loadNextPage() {
        loadPage(page + 1);
    }

    private void loadPage(int page) {
        if (loading) return;
        loading = true;
        ensureProjectId();
        // A value of 0 means the intent carried no project id, so the spinner is stopped and
        // nothing is fetched.
        if (projectId == 0) {
            loading = false;
            getPresenter().stopLoading();
            return;
        }
        subscription = RewardRepository.fetchRewards(projectId, page)
                .filter(new RewardErrorFilter(this))
                .subscribe(new RewardPageSubscriber(this, page));

    }

    int getProjectId() {
        ensureProjectId();
        return projectId;
    }

    /**
     * Reads the id lazily from the activity intent; while it is still 0, the intent is read again
     * on each call.
     */
    private void ensureProjectId() {
        if (projectId == 0) projectId = getIntent().getIntExtra("project_id", 0);
    }

    boolean hasMore() {
        return hasMore;
    }
}
