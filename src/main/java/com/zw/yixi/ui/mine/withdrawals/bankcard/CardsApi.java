/*
 * Builds the card list and card delete requests as Rx observables that run on the io scheduler and
 * deliver on the Android main thread, so subscribers may touch views. Both send uid and the
 * session token as hash in a POST body map.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

class CardsApi extends BaseApi {

    static rx.Observable<CardsEntity> fetchCards(int uid, String token, int page) {
        // Pages hold a fixed 20 cards; CardsPageSubscriber compares against the same 20 to detect
        // the last page.
        return fetchCardsPage(uid, token, page, 20);
    }

    private static rx.Observable<CardsEntity> fetchCardsPage(int uid, String token, int page,
        int pageSize) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", token);
        // Turns a 1-based page into an item offset, e.g. page 3 with size 20 gives start 40.
        params.put("start", (page - 1) * pageSize);
        params.put("size", pageSize);

        return ApiClient.createService("https://backend.example", CardsService.class)
            .fetchCards(params)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    static rx.Observable<DeleteEntity> deleteCard(int uid, String token, int id) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        params.put("uid", uid);
        params.put("hash", token);
        params.put("id", id);
        return ApiClient.createService("https://backend.example", DeleteService.class)
            .deleteCard(params)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
