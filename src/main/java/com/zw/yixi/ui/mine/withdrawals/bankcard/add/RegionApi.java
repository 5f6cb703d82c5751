/*
 * Retrofit endpoint that posts with no body and returns the full region tree as a RegionEntity.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard.add;

import retrofit2.http.POST;

/**
 * 地区
 */

interface RegionApi {

    @POST("Tool/get_area.json")
    rx.Observable<RegionEntity> fetchRegions();
}
