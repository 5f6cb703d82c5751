/*
 * Shows the address list with pull-to-refresh and applies the presenter's results to it. It owns
 * the list the adapter reads, so every change edits that list in place and then sends the matching
 * adapter notify call. setupList must run before any list update, since the adapter is made only
 * there, and the presenter calls it on each resume. It also opens the add and edit screens and, in
 * selection mode, writes the chosen address as the activity result.
 */
package com.zw.yixi.ui.mine.address.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.entity.Address;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.address.edit.AddressEditBuilder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.SpaceItemDecoration;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * 收货地址视图
 */
public class ListFragment extends BaseMvpFragment<ListPresenter> {
    private TitleBar titleBar;
    PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Shared with the adapter by reference; replacing the object would leave the adapter showing
     * the old list.
     */
    ArrayList<Address> addresses = new ArrayList<>();
    AddressAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Kept across setupList calls, so a resume without a preselected address keeps the last id; it
     * is 0 until one is set.
     */
    int selectedId;
    Address selectedAddress;

    private AddressItemListener itemListener = new AddressListDragCallback(this);
    private RecyclerView.OnScrollListener scrollListener = new AddressListLoadMoreScrollListener(this);
    private SpaceItemDecoration itemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.address_list_view, container, false);
        this.titleBar = (TitleBar) rootView.findViewById(R.id.titlebar);
        this.refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.pfl_refresh_layout);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_address_list);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setup title bar
        this.titleBar.setNavEnable(true);
        this.titleBar.setMenuIcon(R.drawable.ic_add);
        this.titleBar.setOnTitleBarListener(new AddressListNavBarListener(this));

        // setup refresh view
        final Context context = getContext();
        // Material pull header, padded 15dp above and 10dp below; registering it as a UI handler
        // lets it receive the layout's pull callbacks.
        final in.srain.cube.views.ptr.header.MaterialHeader header = new in.srain.cube.views.ptr.header.MaterialHeader(context);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dpToPx(context, 15.0F), 0, DisplayUtil.dpToPx(context, 10.0F));
        header.setPtrFrameLayout(this.refreshLayout);
        this.refreshLayout.setHeaderView(header);
        this.refreshLayout.addPtrUIHandler(header);

        // Posting defers the task until the layout's message queue runs it, after this setup
        // returns.
        this.refreshLayout.post(new AddressListReloadTask(this));
        this.refreshLayout.setPtrHandler(new AddressListPtrHandler(this));
    }

    void setAddresses(ArrayList<Address> addressList) {
        // Clears and refills in place for the adapter's sake, then redraws all rows.
        this.addresses.clear();
        this.addresses.addAll(addressList);
        this.adapter.notifyDataSetChanged();
    }

    void appendAddresses(ArrayList<Address> addressList) {
        // For example, 20 rows plus 5 new give oldPosition 20 and a count of 5.
        int oldPosition = addresses.size();
        this.addresses.addAll(addressList);
        this.adapter.notifyItemRangeInserted(oldPosition, addressList.size());
    }

    /**
     * Picks the title by mode, 0 for management and otherwise selection, and rebuilds the layout
     * manager, decoration and adapter. In mode 1 the adapter checks the row whose id matches
     * selectedId.
     */
    void setupList(int mode, Address selectedAddress) {
        this.titleBar.setTitle(mode == 0 ? R.string.manage_address : R.string.select_address);
        this.layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);

        // setupList runs on every resume, so the previous decoration is removed first; otherwise
        // the spacing would stack.
        if (this.itemDecoration != null) {
            this.recyclerView.removeItemDecoration(this.itemDecoration);
        }
        this.itemDecoration = new SpaceItemDecoration(10);
        this.recyclerView.addItemDecoration(this.itemDecoration);

        this.adapter = new AddressAdapter(addresses, mode);
        if (mode == 1) {
            if (selectedAddress != null) {
                this.selectedId = selectedAddress.getId();
            }
            this.adapter.setSelectedId(this.selectedId);
        }
        this.adapter.setListener(this.itemListener);
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.recyclerView.setAdapter(adapter);
    }

    void openAddAddress() {
        new AddressEditBuilder(this)
                .forNewAddress()
                .start();
    }

    /**
     * Posted so the refresh-complete task runs from the layout's queue, not inside the current
     * callback.
     */
    void stopRefreshing() {
        this.refreshLayout.post(new AddressListRefreshCompleteTask(this));
    }

    void removeAddress(int position) {
        // Removes from the shared list first, so the adapter calls see the new size; removing row
        // 2 of 5 passes 2, then 2 and the 2 rows after it.
        this.addresses.remove(position);
        this.adapter.notifyItemRemoved(position);
        this.adapter.notifyItemRangeChanged(position, this.addresses.size() - position);
    }

    void showToast4(String msg) {
        ToastUtils.showShort(msg);
    }

    void updateDefault(int position) {
        // Marks the row at position as default and clears every other default, remembering the
        // last cleared index. If the default was row 3 and row 1 is picked, rows 3 and 1 are
        // redrawn; with no old default, row 0 is redrawn along with position.
        int oldDefault = 0;
        for (int i = 0; i < this.addresses.size(); i++) {
            Address address = this.addresses.get(i);
            if (i == position) {
                address.setIsDefault(1);
            } else if (address.getIsDefault() == 1) {
                address.setIsDefault(0);
                oldDefault = i;
            }
        }

        this.adapter.notifyItemChanged(oldDefault);
        this.adapter.notifyItemChanged(position);
    }

    void openEditAddress(int addressId) {
        new AddressEditBuilder(this)
                .forEditAddress()
                .withId(addressId)
                .start();
    }

    void finishWithSelection() {
        // A result is set only when an id above 0 and an address are both held; otherwise nothing
        // is set here.
        if (this.selectedId > 0 && this.selectedAddress != null) {
            Intent data = new Intent();
            data.putExtra("selected_address", this.selectedAddress);
            this.getHostActivity().setResult(Activity.RESULT_OK, data);
        }
    }
}
