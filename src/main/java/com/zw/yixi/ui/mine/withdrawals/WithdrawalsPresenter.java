/*
 * Mediates between WithdrawalsFragment and WithdrawalsModel. While resumed it listens for
 * WithdrawalsEvent on EventBus and triggers a refresh on resume and on each event. On pause it
 * cancels the running request and stops listening. Load calls read the uid and token from
 * UserSession at call time, and the model's callbacks return through this class to the fragment's
 * display methods.
 */
package com.zw.yixi.ui.mine.withdrawals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

class WithdrawalsPresenter extends BasePresenter<WithdrawalsFragment, WithdrawalsModel> {

    @Override
    protected void onResume() {
        // Registering on resume and unregistering on pause must stay paired, because EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        getView().autoRefresh();
    }

    @Override
    public void onPause() {
        // Cancelling clears isLoading for a live request, so the refresh on the next resume can
        // start.
        getModel().cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawalsEvent(WithdrawalsEvent event) {
        getView().autoRefresh();
    }

    void loadFirstPage() {
        getModel().loadFirstPage(UserSession.getUid(), UserSession.getToken());
    }

    boolean hasMore() {
        return getModel().hasMore();
    }

    void loadNextPage() {
        getModel().loadNextPage(UserSession.getUid(), UserSession.getToken());
    }

    /**
     * Called when the server reports no records. A refresh gets the empty state, and a next-page
     * load only the end footer.
     */
    void updateFooter(boolean isRefresh) {
        if (isRefresh) {
            getView().showEmptyState();
        } else {
            getView().showEndFooter();
        }
    }

    void showError(String message) {
        getView().showToast(message);
    }

    void finishRefresh(boolean isRefresh) {
        if (isRefresh) {
            getView().finishRefresh();
        }
    }

    void finishRefreshOnError(boolean isRefresh) {
        if (isRefresh) {
            getView().finishRefresh();
        }
    }

    /**
     * A refresh replaces the rows, and a next-page load appends them.
     */
    void showRecords(Record[] records, boolean isRefresh) {
        if (isRefresh) {
            getView().showRecords(records);
        } else {
            getView().appendRecords(records);
        }
    }

    /**
     * Users who are not validated go to verification instead of the apply dialog.
     */
    void onWithdrawClick(double amount) {
        if (UserSession.isValidated()) {
            getView().showApplyDialog(amount);
        } else {
            getView().goVerification();
        }
    }

    void openBankCard() {
        getView().openBankCard();
    }

    void showAmount(double cash, double presentRatio) {
        getView().updateAvailable(cash, presentRatio);
    }
}
