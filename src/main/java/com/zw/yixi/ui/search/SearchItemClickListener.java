/*
 * Sends a tapped row to the presenter for opening, using the click position as the index into the
 * fragment's results list, the same list the adapter displays.
 */
package com.zw.yixi.ui.search;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.getPresenter().openDetail(fragment.results.get(position));
    }
}
