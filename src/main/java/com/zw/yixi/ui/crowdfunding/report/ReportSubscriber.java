/*
 * Ends a submission for ReportModel: either terminal event hides loading and clears submitting. A
 * reply that passed ReportFilter shows success and closes the screen.
 */
package com.zw.yixi.ui.crowdfunding.report;

import com.zw.yixi.api.ErrorHandler;

import rx.Observer;

class ReportSubscriber implements Observer<ReportEntity> {
	final ReportModel model;

	ReportSubscriber(ReportModel model) {
		this.model = model;
	}

	@Override
	public void onCompleted() {
		model.getPresenter().onSubmitFinished();
		model.submitting = false;
	}

	@Override
	public void onError(Throwable e) {
		// Loading is hidden before ErrorHandler runs, and submitting is cleared so the user can
		// try again.
		model.getPresenter().onSubmitFailed();
		ErrorHandler.handleError(e);
		model.submitting = false;
	}

	@Override
	public void onNext(ReportEntity reportEntity) {
		onReportSubmitted(reportEntity);
	}

	public void onReportSubmitted(ReportEntity entity) {
		model.getPresenter().showSubmitSuccess();
	}
}
