/*
 * Returns the tapped card to the calling screen only when the activity was opened in select mode;
 * in browse mode item taps do nothing.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.view.View;
import android.widget.AdapterView;

class CardItemClickListener implements AdapterView.OnItemClickListener {

    final CardsView view;

    CardItemClickListener(CardsView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (view.getPresenter().isSelectMode()) {
            // The position indexes the view's card list directly, so it must match the order the
            // adapter shows.
            view.getPresenter().finishWithCard(view.cards.get(position));
        }
    }
}
