/*
 * Holds the state behind the apply screen: the chosen card id, the balance and ratio from the
 * launch intent, and the in-flight submit request. The request's outcome reaches the presenter
 * through ApplyResultMapper and ApplySubscriber.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import android.content.Intent;
import android.os.Bundle;

import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.mine.withdrawals.bankcard.CardPickResultHandler;

import rx.Subscription;

class ApplyModel extends BaseModel<ApplyPresenter> {

    /**
     * Blocks a second request while one is in flight. The subscriber's onCompleted or onError
     * clears it, as does cancelSubmit.
     */
    boolean submitting;
    /**
     * Set by ApplyBankcardCallback and sent with the request. It is saved and restored with the
     * model state, so it survives recreation alongside the fragment's card text.
     */
    int bankcardId;
    private Subscription subscription;
    private double availableAmount;
    private double serviceChargeRatio;

    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putInt("bankcard_id", bankcardId);
    }

    @Override
    protected void onRestoreState(Bundle savedState) {
        super.onRestoreState(savedState);
        bankcardId = savedState.getInt("bankcard_id");
    }

    double getAvailableAmount() {
        // A value of 0 means the extra has not been read yet, so it is fetched lazily. A genuine
        // zero balance is read from the intent again on every call and stays zero.
        if (availableAmount == 0) {
            availableAmount = getIntent().getDoubleExtra("available_withdrawals_amount", 0);
        }
        return availableAmount;
    }

    double getServiceChargeRatio() {
        if (serviceChargeRatio == 0) {
            serviceChargeRatio = getIntent().getDoubleExtra("service_charge_ratio", 0);
        }
        return serviceChargeRatio;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CardPickResultHandler.handleResult(requestCode, resultCode, data, new ApplyBankcardCallback(this));
    }

    void submit(int uid, String hash, double price) {
        if (!submitting) {
            submitting = true;
            // Responses that the mapper rejects are dropped, so for them the subscriber gets only
            // onCompleted.
            subscription = ApplyApi.submitWithdrawals(uid, hash, price, bankcardId).filter(new ApplyResultMapper(this))
                    .subscribe(new ApplySubscriber(this));
        }
    }

    void cancelSubmit() {
        // Does nothing once the request has finished; otherwise it drops the request and hides the
        // progress dialog through onSubmitFailed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            submitting = false;
            getPresenter().onSubmitFailed();
        }
    }
}
