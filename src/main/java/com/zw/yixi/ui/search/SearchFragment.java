/*
 * Hosts the search screen. It inflates a result list, puts a clearable search field into the title
 * bar, and routes editor, menu, scroll and item-click events through small listener classes to the
 * presenter. The presenter sends rows back through showResults, which replaces the list, or
 * appendResults, which adds to it. Both change the shared results list that the adapter and the
 * click listener read by position. Views are found in onCreateView and wired in onActivityCreated.
 */
package com.zw.yixi.ui.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.crowdfunding.detail.DetailRouter;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.ClearEditView;
import com.zw.yixi.weiget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchFragment extends BaseMvpFragment<SearchPresenter> {

    ClearEditView searchEdit;

    private TitleBar titleBar;

    private ListView listView;

    private SearchAdapter adapter;

    /**
     * The adapter and the click listener both hold this one instance, so it is changed in place
     * and never reassigned.
     */
    ArrayList<Result> results = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.search_view, container, false);
        titleBar = (TitleBar) root.findViewById(R.id.titlebar);
        listView = (ListView) root.findViewById(R.id.lv_search_result_list);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleBar.setNavEnable(true);

        // The title bar's first child is passed only for layout parameters; the view is attached
        // later by setCustomView.
        View searchLayout = LayoutInflater.from(getHostActivity()).inflate(R.layout.search_layout, (ViewGroup) titleBar.getChildAt(0), false);
        searchEdit = (ClearEditView) searchLayout.findViewById(R.id.cev_search);
        Drawable drawable = getDrawable(R.drawable.ic_search_icon);

        searchEdit.setCompoundDrawablePadding(DisplayUtil.dpToPx(getHostActivity(), 5.0F));
        // Puts the search icon on the left and keeps whatever right-hand drawable the field
        // already has.
        searchEdit.setCompoundDrawablesWithIntrinsicBounds(drawable, null, searchEdit.getCompoundDrawables()[2], null);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        titleBar.setCustomView(searchLayout);
        titleBar.setMenu(R.string.search);
        titleBar.setOnTitleBarListener(new SearchTitleBarListener(this));

        adapter = new SearchAdapter(this, results);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new SearchScrollListener(this));
        listView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    void showResults(Result[] results) {
        // An empty array, as sent by the presenter when a new search finds nothing, leaves the
        // list empty.
        this.results.clear();
        this.results.addAll(Arrays.asList(results));
        adapter.notifyDataSetChanged();
    }

    void appendResults(Result[] results) {
        this.results.addAll(Arrays.asList(results));
        adapter.notifyDataSetChanged();
    }

    void openDetail(Result result) {
        new DetailRouter(this).withProject(result.getId(), result.getTitle()).start();
    }
}
