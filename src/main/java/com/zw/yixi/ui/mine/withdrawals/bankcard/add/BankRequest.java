/*
 * Builds the bank-list request through ApiClient and BankService for a fixed base address.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class BankRequest extends BaseApi {

    /**
     * The fetch runs on the RxJava io scheduler, and results are delivered on the Android main
     * thread so subscribers can touch views.
     */
    static rx.Observable<BankEntity> requestBanks() {
        return ApiClient.createService("http://api.example", BankService.class)
                .fetchBanks()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
