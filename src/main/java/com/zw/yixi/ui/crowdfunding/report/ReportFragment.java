/*
 * The report screen's view: six fixed report types in a list, with a tip header above and a footer
 * below that holds the description field, under a title bar whose right button submits. Row taps
 * go to ReportItemClickListener, which sets selectedType and drives the adapter's highlight. On
 * submit, ReportTitleListener reads selectedType and descriptionInput. The presenter calls
 * showLoading before a request and hideLoading when it ends.
 */
package com.zw.yixi.ui.crowdfunding.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.TitleBar;

import java.util.ArrayList;

public class ReportFragment extends BaseMvpFragment<ReportPresenter> {

	/**
	 * Package-visible so ReportItemClickListener can subtract the header count from tapped
	 * positions.
	 */
	ListView listView;
	/**
	 * Set in createFooterView, so it stays null until onActivityCreated has run.
	 */
	EditText descriptionInput;

	private TitleBar titleBar;

	private ArrayList<ReportType> reportTypes = new ArrayList<>();
	private LoadingDialog progressDialog;
	/**
	 * Null until a row is tapped; while it is null, the presenter rejects a submit with a toast.
	 */
	ReportType selectedType;
	ReportTypeAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.crowdfunding_rerport_view, container, false);
		titleBar = (TitleBar) root.findViewById(R.id.titlebar);
		listView = (ListView) root.findViewById(R.id.lv_report_list);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleBar.setTitle(R.string.report);
		titleBar.setNavEnable(true);
		titleBar.setMenu(R.string.submit);
		titleBar.setOnTitleBarListener(new ReportTitleListener(this));
		// The header and footer are added before setAdapter, which older Android versions require.
		listView.addHeaderView(createHeaderView());
		listView.addFooterView(createFooterView());

		initReportTypes();
		adapter = new ReportTypeAdapter(this, reportTypes);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ReportItemClickListener(this));
	}

	/**
	 * Ids 1 to 6 go to the server as the type id. None of them is 0, the adapter's starting
	 * selection, so no row starts highlighted.
	 */
	private void initReportTypes() {
		reportTypes.add(new ReportType(1, getString(R.string.report_type_sex)));
		reportTypes.add(new ReportType(2, getString(R.string.report_type_fraud)));
		reportTypes.add(new ReportType(3, getString(R.string.report_type_pretend)));
		reportTypes.add(new ReportType(4, getString(R.string.report_type_harass)));
		reportTypes.add(new ReportType(5, getString(R.string.report_type_reactionary)));
		reportTypes.add(new ReportType(6, getString(R.string.report_type_other)));
	}

	private View createHeaderView() {
		TextView headerView = new TextView(getContext());
		headerView.setText(R.string.report_type_tip);
		headerView.setBackgroundColor(Color.WHITE);
		headerView.setGravity(Gravity.CENTER_VERTICAL);
		// 10dp of side padding, converted to pixels for this display.
		int padding = DisplayUtil.dpToPx(getContext(), 10.0F);
		headerView.setPadding(padding, 0, padding, 0);
		headerView.setTextColor(Color.parseColor("#373737"));
		int titleBarHeight = DisplayUtil.dpToPx(getContext(), 36.0F);
		// A ListView row needs AbsListView.LayoutParams; here the row is full width and 36dp high.
		headerView.setLayoutParams(
				new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));
		return headerView;
	}

	private View createFooterView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated against listView with attach set to false: the layout's own size attributes
		// apply, and the view is added only once, by addFooterView.
		View footerView = inflater.inflate(R.layout.crowdfunding_report_footer_layout, listView, false);
		descriptionInput = (EditText) footerView.findViewById(R.id.et_report_description);
		return footerView;
	}

	/**
	 * Each call makes a new dialog and replaces the reference, so hideLoading dismisses the latest
	 * one.
	 */
	void showLoading() {
		progressDialog = LoadingDialog.newInstance(getString(R.string.please_waiting));
		progressDialog.setMessage(getString(R.string.submiting));
		progressDialog.show(getFragmentManager(), "submit_waiting_dialog");
	}

	public void hideLoading() {
		progressDialog.dismiss();
	}
}
