/*
 * Passes a submission reply on only when ErrorHandler accepts its code. Otherwise it shows the
 * server message through the presenter and drops the reply, so ReportSubscriber gets onCompleted
 * but never onNext.
 */
package com.zw.yixi.ui.crowdfunding.report;

import com.zw.yixi.api.ErrorHandler;

import rx.functions.Func1;

class ReportFilter implements Func1<ReportEntity, Boolean> {
	final ReportModel model;

	ReportFilter(ReportModel model) {
		this.model = model;
	}

	@Override
	public Boolean call(ReportEntity entity) {
		return checkError(entity);
	}

	public Boolean checkError(ReportEntity entity) {
		Boolean isSuccess = ErrorHandler.isSuccess(entity.getCode());
		if(!isSuccess) {
			model.getPresenter().showError(entity.getMsg());
		}
		return isSuccess;
	}
}
