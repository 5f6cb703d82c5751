/*
 * Fetches one page of a project's supporters for one of three lists, chosen by a type code: 1 for
 * untreated, 2 for handled, 3 for loved. Each public method fixes its type code and a page size of
 * 20, then goes through requestSupporters, which builds the request body and returns an observable
 * of the typed response.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import rx.Observable;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

public class SupportersApi extends BaseApi {

    public static Observable<SupportersEntity> fetchUntreatedSupporters(int uid, String hash,
                                                               int fundraisId, int page) {
        return requestSupporters(uid, hash, fundraisId, 1, page, 20);
    }

    public static Observable<SupportersEntity> fetchHandledSupporters(int uid, String hash,
                                                             int fundraisId, int page) {
        return requestSupporters(uid, hash, fundraisId, 2, page, 20);
    }

    public static Observable<SupportersEntity> fetchLovedSupporters(int uid, String hash,
                                                           int fundraisId, int page) {
        return requestSupporters(uid, hash, fundraisId, 3, page, 20);
    }

    private static Observable<SupportersEntity> requestSupporters(
            int uid, String hash , int fundraisId , int type , int page , int size) {
        android.support.v4.util.ArrayMap params = new android.support.v4.util.ArrayMap<>();
        // Every entry goes into the POST body as given. For example, page 3 with size 20 sends
        // start 40.
        params.put("uid", uid);
        params.put("hash", hash);
        params.put("fundraisId", fundraisId);
        params.put("type", type);
        // the server takes an item offset, not a page number
        params.put("start", (page - 1) * size);
        params.put("size", size);
        SupportersService service = ApiClient.createService("https://api.shop.example", SupportersService.class);
        // A service is created on each call. The observable runs the request on the io scheduler
        // and delivers on the main thread, so subscribers may touch views directly.
        return service.postSupporters(params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
