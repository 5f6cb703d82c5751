/*
 * Inflates one report-type row and shows its label with a circle icon on the left that switches
 * between an unselected and a selected form. Each holder loads and sizes its own pair of drawables
 * once, so setSelected only swaps which one the label shows.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.util.DisplayUtil;

class ReportTypeViewHolder extends ItemHolder<ReportType> {
	private TextView titleView;
	private Drawable normalIcon;
	private Drawable selectedIcon;

	public static ReportTypeViewHolder create(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.crowdfunding_report_type_item, parent, false);
		return new ReportTypeViewHolder(view);
	}

	private ReportTypeViewHolder(View itemView) {
		super(itemView);
		titleView = (TextView) itemView.findViewById(R.id.ctv_report_type);
		normalIcon = getDrawable(R.drawable.ic_circle_green_unselected);
		selectedIcon = getDrawable(R.drawable.ic_circle_green_selected);
		// setCompoundDrawables uses each drawable's current bounds, so both icons get explicit
		// 20dp square bounds here; a freshly loaded drawable has empty bounds and would not show.
		int drawableSize = DisplayUtil.dpToPx(itemView.getContext(), 20.0F);
		normalIcon.setBounds(0, 0, drawableSize, drawableSize);
		selectedIcon.setBounds(0, 0, drawableSize,drawableSize);
	}

	@Override
	protected void bindData(Fragment fragment, ReportType data) {
		// Only the label is set here; the adapter sets the icon through setSelected.
		titleView.setText(data.getTypeName());
	}

	/**
	 * Swapping the left drawable is the only selection indicator; adapter onBindViewHolder calls this
	 * before bindData on every bind.
	 */
	void setSelected(boolean selected) {
		if(selected) {
			titleView.setCompoundDrawables(selectedIcon, null, null, null);
		} else {
			titleView.setCompoundDrawables(normalIcon, null, null, null);
		}
	}
}
