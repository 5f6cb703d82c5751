/*
 * The delete dialog's confirm button sends the id of the view's selected card to the controller
 * for deletion.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import com.zw.yixi.dialog.DialogListener;

class DeleteConfirmCallback extends DialogListener {

    final CardsView view;

    DeleteConfirmCallback(CardsView view) {
        this.view = view;
    }

    @Override public void onPositiveClick() {
        view.getPresenter().onDeleteConfirmed(view.selectedCard.getId());
    }
}
