/*
 * Sends the report and keeps the running subscription so it can be cancelled. Replies go through
 * ReportFilter into ReportSubscriber, which tells the presenter the result and clears submitting.
 */
package com.zw.yixi.ui.crowdfunding.report;

import com.zw.yixi.ui.base.BaseModel;

import rx.Subscription;

class ReportModel extends BaseModel<ReportPresenter> {

	private Subscription subscription;
	boolean submitting;
	private int projectId;

	/**
	 * Read from the launching intent once and cached. 0 means not yet read, so a missing extra is
	 * looked up on every call and stays 0.
	 */
	int getProjectId() {
		if(projectId == 0) {
			projectId = getIntent().getIntExtra("project_id", 0);
		}
		return projectId;
	}

	/**
	 * The submitting flag blocks a second request while one is in flight; ReportSubscriber or
	 * cancel() clears it.
	 */
	void submit(int uid, String hash, ReportType type, String description) {
		if(submitting) return;
		submitting = true;
		subscription = ReportRequest.submit(uid, hash, getProjectId(), type, description)
				.filter(new ReportFilter(this))
				.subscribe(new ReportSubscriber(this));
	}

	/**
	 * Hides loading only if a request is still running; clearing submitting lets the next submit
	 * through.
	 */
	void cancel() {
		if(subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
			getPresenter().onSubmitFailed();
		}
		submitting = false;
	}
}
