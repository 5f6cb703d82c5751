/*
 * Fragment that shows the user's bank cards in a pull-to-refresh list with a load-more footer and
 * runs the delete confirm and waiting dialogs. The small listener classes it creates read and
 * write its package-visible fields and pass each gesture to the controller. The controller in turn
 * calls the show, append, remove and dialog methods here. The card chosen for deletion and its
 * position survive recreation through the saved state bundle, so a restored confirm dialog still
 * acts on the same row.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.withdrawals.bankcard.add.AddActivity;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.weiget.LoadingView;
import com.zw.yixi.weiget.TitleBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class CardsView extends BaseMvpFragment<CardsController> {

    private TitleBar titleBar;
    PtrFrameLayout refreshLayout;
    ListView listView;
    private CardsAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; the code here changes it in place and
     * calls notifyDataSetChanged, and never reassigns it.
     */
    ArrayList<Card> cards = new ArrayList<>();
    private LoadingView footerView;
    private TextView emptyView;
    // Card that is going to be deleted
    Card selectedCard;
    private LoadingDialog waitingDialog;
    /**
     * A single callback instance, so a dialog restored after recreation gets the same listener a
     * new dialog would get.
     */
    private DialogListener deleteCallback = new DeleteConfirmCallback(this);
    /**
     * -1 until a delete tap stores a row index.
     */
    int selectedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.withdrawals_cards_view, container, false);

        titleBar = (TitleBar) root.findViewById(R.id.titlebar);
        refreshLayout = (PtrFrameLayout) root.findViewById(R.id.pfl_refresh_layout);
        listView = (ListView) root.findViewById(R.id.lv_bankcards_list);
        emptyView = (TextView) root.findViewById(R.id.tv_no_bankcards);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.my_bank_cards);
        titleBar.setNavEnable(true);
        titleBar.setMenu(R.string.add);
        titleBar.setOnTitleBarListener(new TitleBarClickListener(this));

        // init refresh layout
        Context appContext = getContext();
        in.srain.cube.views.ptr.header.MaterialHeader header = new in.srain.cube.views.ptr.header.MaterialHeader(appContext);
        header.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dpToPx(appContext, 15.0F),
            0, DisplayUtil.dpToPx(appContext, 10.0F));
        // The header is linked both ways: it knows its frame, and it is registered as a UI handler
        // so it animates with the pull.
        header.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new CardsRefreshHandler(this));

        // enable empty view
        listView.setEmptyView(emptyView);

        // init list view
        adapter = new CardsAdapter(this, cards);
        // Set before the adapter is attached so the first bind already carries the listener.
        adapter.setDeleteListener(new CardDeleteHandler(this));
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        listView.setOnItemClickListener(new CardItemClickListener(this));

        // Only on recreation: restores which card and row the pending confirm dialog refers to.
        if (savedInstanceState != null) {
            selectedCard = (Card) savedInstanceState.getSerializable("delete_bankcard");
            selectedPosition = savedInstanceState.getInt("delete_bankcard_position");
            // reattach the callback to a confirm dialog restored with the fragment
            ConfirmDialog dialog =
                (ConfirmDialog) getFragmentManager().findFragmentByTag("delete_bankcarad_confirm_dialog");
            // Found by the tag showDeleteConfirmDialog uses; null when no confirm dialog was open.
            if (dialog != null) {
                dialog.setDialogListener(deleteCallback);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read when the state is restored.
        outState.putSerializable("delete_bankcard", selectedCard);
        outState.putInt("delete_bankcard_position", selectedPosition);
    }

    void openAddCard() {
        navigateTo(AddActivity.class);
    }

    void refreshList() {
        // Posted to the layout's queue instead of run inline; the auto-refresh reaches
        // CardsRefreshHandler.onRefreshBegin, which asks the controller to reload page 1.
        refreshLayout.post(new AutoRefreshTask(this));
    }

    void finishRefresh() {
        refreshLayout.post(new RefreshCompleteTask(this));
    }

    void showCards(Card[] newCards, boolean hasMore) {
        // Replaces all rows with a fresh first page.
        updateFooter(hasMore);
        cards.clear();
        cards.addAll(Arrays.asList(newCards));
        adapter.notifyDataSetChanged();
    }

    void appendCards(Card[] newCards, boolean hasMore) {
        updateFooter(hasMore);
        cards.addAll(Arrays.asList(newCards));
        adapter.notifyDataSetChanged();
    }

    private void updateFooter(boolean hasMore) {
        // The footer is built and added once, on the first result, as a non-selectable view; after
        // that it is only switched between states.
        if (footerView == null) {
            footerView = new LoadingView(getContext());
            footerView.setLayoutParams(
                new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dpToPx(getContext(), 36.0F)));
            int padding = DisplayUtil.dpToPx(getContext(), 10.0F);
            footerView.setPadding(padding, 0, padding, 0);
            footerView.setGravity(Gravity.CENTER);
            footerView.setClickable(false);
            listView.addFooterView(footerView, null, false);
        }

        // hasMore switches the footer between a spinner with loading text and the end-of-list
        // text.
        if (hasMore) {
            footerView.startLoading();
            footerView.setText(R.string.loading);
        } else {
            footerView.stopLoading();
            footerView.setText(R.string.is_end);
        }
    }

    void showDeleteConfirmDialog() {
        // The tag must match the lookup in onActivityCreated that reattaches the callback after
        // recreation.
        ConfirmDialog.builder().setTitle(getString(R.string.prompt))
            .setMessage(getString(R.string.delete_bankcard_confrim_tip))
            .setNegativeText(getString(R.string.cancel))
            .setPositiveText(getString(R.string.confirm))
            .setPositiveTextColor(R.color.dialog_button_text_color_green)
            .build()
            .setDialogListener(deleteCallback)
            .show(getFragmentManager(), "delete_bankcarad_confirm_dialog");
    }

    void showWaitingDialog() {
        // A new dialog is made for each delete and kept for hideWaitingDialog.
        waitingDialog = LoadingDialog.newInstance((getText(R.string.please_waiting)));
        waitingDialog.setMessage(getText(R.string.deleting));
        waitingDialog.show(getFragmentManager(), "waiting_dialog");
    }

    void hideWaitingDialog() {
        // Expects showWaitingDialog to have run first; waitingDialog is null until then.
        waitingDialog.dismiss();
    }

    void removeSelectedCard() {
        // selectedPosition is an int, so this is the index overload of remove; a delete tapped on
        // the third row stored 2 and removes index 2.
        cards.remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }
}
