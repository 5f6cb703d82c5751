/*
 * Routes the title bar: the left button goes back, and the right one submits the current selection
 * with the footer text as it stands at the tap.
 */
package com.zw.yixi.ui.crowdfunding.report;

import com.zw.yixi.weiget.TitleBarCallback;

class ReportTitleListener extends TitleBarCallback {
	final ReportFragment fragment;

	ReportTitleListener(ReportFragment reportFragment) {
		fragment = reportFragment;
	}

	@Override
	public void onLeftClick() {
		fragment.getPresenter().onBackPressed();
	}

	@Override
	public void onRightClick() {
		fragment.getPresenter().submit(fragment.selectedType,
				fragment.descriptionInput.getText().toString());
	}
}
