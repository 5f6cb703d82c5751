/*
 * Retrofit interface declaring the bank-list call as a POST that returns an Observable.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import retrofit2.http.POST;

/**
 * 银行列表请求
 */
interface BankService {
    @POST("tool/bank.json")
    rx.Observable<BankEntity> fetchBanks();
}
