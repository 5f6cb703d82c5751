/*
 * First step in opening the report screen from a fragment: it records the project id and title,
 * then passes itself to ReportLauncher, which reads these fields.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.support.v4.app.Fragment;

public class ReportBuilder {
	Fragment fragment;
	int projectId;
	CharSequence projectTitle;

	public ReportBuilder(Fragment fragment) {
		this.fragment = fragment;
	}

	public ReportLauncher withReport(int projectId, CharSequence projectTitle) {
		this.projectId = projectId;
		this.projectTitle = projectTitle;
		return new ReportLauncher(this);
	}
}
