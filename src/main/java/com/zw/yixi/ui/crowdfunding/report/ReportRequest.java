/*
 * Builds the report body and the POST call. The work runs on an io thread and results arrive on
 * the main thread, where the presenter can update views.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.support.v4.util.ArrayMap;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ReportRequest extends BaseApi {

	static Observable<ReportEntity> submit(int uid, String hash, int projectId,
								  ReportType type, String description) {
		// Keys are the server's field names: the project id goes as fundraisId, the type id (1 to
		// 6) as sid and the description as content.
		ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("uid", uid);
		params.put("hash", hash);
		params.put("fundraisId", projectId);
		params.put("sid", type.getTypeId());
		params.put("content", description);
		return ApiClient.createService("https://api.service.example", ReportService.class)
				.postReport(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
