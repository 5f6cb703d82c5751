/*
 * Checks the chosen type and the text, then starts the request with the signed-in user's id and
 * token. It turns the model's outcome into loading, toast and close-screen calls on the view.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.text.TextUtils;

import com.zw.yixi.R;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.ui.base.BasePresenter;

class ReportPresenter extends BasePresenter<ReportFragment, ReportModel> {

	@Override
	public void onPause() {
		getModel().cancel();
	}

	void submit(ReportType type, String description) {
		if(validate(type, description)) {
			getView().showLoading();
			getModel().submit(UserSession.getUid(), UserSession.getToken(),
					type, description);
		}
	}

	/**
	 * The type is checked first, so if neither is filled in, only the type message shows. A
	 * description of only spaces is not empty and passes.
	 */
	private boolean validate(ReportType type, CharSequence description) {
		if(type == null) {
			getView().showToast(R.string.please_select_report_type);
			return false;
		} else if(TextUtils.isEmpty(description)) {
			getView().showToast(R.string.report_description_cannot_be_null);
			return false;
		}
		return true;
	}

	void showError(String errorMsg) {
		getView().showToast(errorMsg);
	}

	void onSubmitFinished() {
		getView().hideLoading();
	}

	void onSubmitFailed() {
		getView().hideLoading();
	}

	/**
	 * Shows the success toast and then leaves the screen.
	 */
	void showSubmitSuccess() {
		getView().showToast(R.string.report_info_submit_success);
		onBackPressed();
	}
}
