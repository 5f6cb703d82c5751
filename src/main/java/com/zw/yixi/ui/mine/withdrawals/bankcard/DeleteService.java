package com.zw.yixi.ui.mine.withdrawals.bankcard;

import retrofit2.http.Body;
import retrofit2.http.POST;

interface DeleteService {

    @POST("user/del_bind_bank.json")
    c.j<DeleteEntity> deleteCard(@Body android.support.v4.f.a_2 params);
}
