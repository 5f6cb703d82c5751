/*
 * Turns a tapped row into the selected report type and refreshes the list so only that row shows
 * the selected icon.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.view.View;
import android.widget.AdapterView;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
	final ReportFragment fragment;

	ReportItemClickListener(ReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With one header, position 1 gives index 0, the first type; the footer at position 7
		// gives index 6, which equals the count and is skipped.
		int index = position - fragment.listView.getHeaderViewsCount();
		// Header and footer rows are not report types
		if(index < 0 || index >= fragment.adapter.getCount()) {
			return;
		}
		ReportType type = fragment.adapter.getItem(index);
		// Types are compared by reference, so tapping the row already chosen skips the refresh.
		if(fragment.selectedType == null || fragment.selectedType != type) {
			fragment.selectedType = type;
			fragment.adapter.setSelectedType(fragment.selectedType.getTypeId());
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
