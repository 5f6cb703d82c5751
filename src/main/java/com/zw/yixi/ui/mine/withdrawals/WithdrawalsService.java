/*
 * Retrofit interface that POSTs the paging parameters as the body to the withdrawals endpoint.
 */
package com.zw.yixi.ui.mine.withdrawals;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface WithdrawalsService {
    @POST("user/withdrawals.json")
    rx.Observable<WithdrawalsEntity> getWithdrawals(@Body android.support.v4.util.ArrayMap params);
}
