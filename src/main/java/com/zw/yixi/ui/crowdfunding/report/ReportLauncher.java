/*
 * Opens the report screen from the builder's fragment and passes the project id and title as
 * intent extras; ReportModel reads the id back under the same key.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.content.Intent;

public class ReportLauncher {
	final ReportBuilder builder;

	public ReportLauncher(ReportBuilder builder) {
		this.builder = builder;
	}

	public void start() {
		Intent intent = new Intent(builder.fragment.getContext(), ReportActivity.class);
		intent.putExtra("project_id", builder.projectId);
		intent.putExtra("project_title", builder.projectTitle);
		builder.fragment.startActivity(intent);
	}
}
