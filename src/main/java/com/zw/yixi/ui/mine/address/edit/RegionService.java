/*
 * Retrofit endpoint that posts with no body and returns the region tree.
 */
package com.zw.yixi.ui.mine.address.edit;

import retrofit2.http.POST;

interface RegionService {

    @POST("Tool/get_area.json")
    rx.Observable<RegionEntity> getRegionList();
}
