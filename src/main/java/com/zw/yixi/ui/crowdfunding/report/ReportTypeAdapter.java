/*
 * Binds report types to rows and marks the row whose id matches selectedType; the fragment's item
 * listener updates that id and calls notifyDataSetChanged.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.zw.yixi.ui.base.BaseListAdapter;

import java.util.ArrayList;

class ReportTypeAdapter extends BaseListAdapter<ReportTypeViewHolder, ReportType> {

	/**
	 * Holds a type id, not a list position; it starts at 0, which no type uses, so nothing is
	 * marked.
	 */
	private int selectedType;

	ReportTypeAdapter(Fragment fragment, ArrayList entities) {
		super(fragment, entities);
	}

	@Override
	protected ReportTypeViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return ReportTypeViewHolder.create(parent);
	}

	@Override
	protected void onBindViewHolder(ReportTypeViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// Set on every bind; otherwise a reused row would keep the icon of the type it showed
		// before.
		holder.setSelected(getItem(position).getTypeId() == selectedType);
	}

	void setSelectedType(int selectedType) {
		this.selectedType = selectedType;
	}
}
