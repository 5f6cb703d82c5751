/*
 * Builds the add-bank-card POST request. addBankCard fixes the country code at 1 and passes
 * everything else through. postAddBankCard packs the values into a keyed map body and sends it
 * through AddBankCardService, running the request on the IO scheduler and delivering results on
 * the Android main thread.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

/**
 * 添加银行卡
 */

class AddBankCardApi extends BaseApi{

    static rx.Observable<AddEntity> addBankCard(int uid, String hash, String name,
                                           String card, Bank bank, int province,
                                           int city, int area, String branch) {
        return postAddBankCard(uid, hash, name, card, bank, 1, province, city, area, branch);
    }

    private static rx.Observable<AddEntity> postAddBankCard(int uid, String token, String name, String card,
                                                       Bank bank, int country, int province, int city,
                                                       int area, String branch) {
        // Keys differ from parameter names: the branch goes under bankName, the card number under
        // idNumber and the bank's id under sid. A null bank throws when its id is read.
        android.support.v4.util.ArrayMap<String, Object> params=new android.support.v4.util.ArrayMap<>();
        params.put("uid",uid);
        params.put("hash",token);
        params.put("name",name);
        params.put("country",country);
        params.put("province",province);
        params.put("city",city);
        params.put("area",area);
        params.put("bankName",branch);
        params.put("idNumber",card);
        params.put("sid",bank.getId());

        return ApiClient.createService("https://backend.example",AddBankCardService.class)
                .postAddBankCard(params).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
