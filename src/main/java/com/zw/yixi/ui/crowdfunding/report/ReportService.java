/*
 * Retrofit endpoint that posts the report parameters as the request body and emits the parsed
 * reply.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.support.v4.util.ArrayMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface ReportService {

	@POST("user/fundrais_report.json")
	Observable<ReportEntity> postReport(@Body ArrayMap<String, Object> params);
}
