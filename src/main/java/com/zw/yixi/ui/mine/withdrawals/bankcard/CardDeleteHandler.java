/*
 * Records on the view which card and row had their delete label tapped, then asks the controller
 * for the confirm dialog; DeleteConfirmCallback later reads that saved card.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

class CardDeleteHandler implements OnCardDeleteListener {

    final CardsView view;

    CardDeleteHandler(CardsView view) {
        this.view = view;
    }

    @Override public void onDeleteClick(Card card, int position) {
        // show dialog, and deleting card waits to confirm
        view.selectedCard = card;
        view.selectedPosition = position;
        view.getPresenter().showDeleteConfirm();
    }
}
