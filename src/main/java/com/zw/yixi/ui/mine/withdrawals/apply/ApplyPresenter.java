/*
 * Connects ApplyFragment and ApplyModel. On resume it fills in the balance and charge texts. A
 * submit click shows progress and sends the session uid and token. A successful reply posts a
 * WithdrawalsEvent and leaves the screen.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.ui.mine.withdrawals.WithdrawalsEvent;
import com.zw.yixi.user.UserSession;

import org.greenrobot.eventbus.EventBus;

class ApplyPresenter extends BasePresenter<ApplyFragment, ApplyModel> {

    @Override
    protected void onResume() {
        getView().showAmounts(getModel().getAvailableAmount(), getModel().getServiceChargeRatio());
    }

    @Override
    public void onPause() {
        // Leaving the foreground cancels any submit still in flight and hides its progress dialog.
        getModel().cancelSubmit();
    }

    void onBankcardClick() {
        getView().showBankcardPicker();
    }

    void showBankcard(int id, String name, String cardNumber) {
        getView().showBankcard(name, cardNumber);
    }

    void onSubmitClick(double price) {
        getView().showProgress();
        getModel().submit(UserSession.getUid(), UserSession.getToken(), price);
    }

    void showMessage(String message) {
        getView().showToast(message);
    }

    void onSubmitCompleted() {
        getView().hideProgress();
    }

    void onSubmitFailed() {
        getView().hideProgress();
    }

    void onSubmitSucceeded() {
        EventBus.getDefault().post(new WithdrawalsEvent());
        getView().goBack();
    }
}
