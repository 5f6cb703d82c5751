/*
 * Shows the comment list of a crowdfunding detail page with pull-to-refresh and paging.
 * onCreateView finds the refresh layout and list, and onActivityCreated, which must run after it,
 * wires the Material header, CommentRefreshHandler, CommentAdapter and CommentScrollListener to
 * them. The presenter sends results back through setComments for a refresh and appendComments for
 * a further page. Both change the comments list that the adapter and the refresh handler read.
 * completeRefresh and autoRefresh post their work to the refresh layout as Runnables.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.LazyFragment;
import com.zw.yixi.util.DisplayUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class CommentFragment extends LazyFragment<CommentPresenter2> {

    /**
     * Package-visible so the refresh handler and the posted tasks can reach the layout and the
     * list.
     */
    PtrFrameLayout refreshLayout;
    ListView listView;

    /**
     * Handed to the adapter once and changed in place, never reassigned, so notifyDataSetChanged
     * always refers to the data on screen.
     */
    ArrayList<Comment> comments = new ArrayList<Comment>();
    private CommentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_detail_comment_view, container, false);
        this.refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        this.listView = (ListView) view.findViewById(R.id.lv_comment_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context ctx = getContext();
        in.srain.cube.views.ptr.header.MaterialHeader header = new in.srain.cube.views.ptr.header.MaterialHeader(ctx);
        int[] colors = getResources().getIntArray(R.array.refresh_progress_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtil.dpToPx(ctx, 15.0f);
        int paddingBottom = DisplayUtil.dpToPx(ctx, 10.0f);
        header.setPadding(0, padding, 0, paddingBottom);
        header.setPtrFrameLayout(refreshLayout);

        // The header is both the drawn header view and a UI handler, so it gets the pull and
        // progress callbacks it animates from.
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(new CommentRefreshHandler(this));

        this.adapter = new CommentAdapter(this, comments);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new CommentScrollListener(this));
    }

    void completeRefresh() {
        refreshLayout.post(new CommentRefreshCompleteTask(this));
    }

    /**
     * Replaces the list after a refresh. If rows are already shown and the new array is empty or
     * begins with the very same Comment object as the current first row, the list is left
     * untouched. For example, an empty refresh result keeps the old comments visible.
     */
    void setComments(Comment[] commentAry) {
        if (comments.size() > 0) {
            if (commentAry.length == 0 || comments.get(0) == commentAry[0]) {
                return;
            } else {
                comments.clear();
            }
        }
        comments.addAll(Arrays.asList(commentAry));
        adapter.notifyDataSetChanged();
    }

    void appendComments(Comment[] commentAry) {
        // Adds a further page at the end without checking for duplicates.
        comments.addAll(Arrays.asList(commentAry));
        adapter.notifyDataSetChanged();
    }

    void autoRefresh() {
        refreshLayout.post(new CommentAutoRefreshTask(this));
    }
}
