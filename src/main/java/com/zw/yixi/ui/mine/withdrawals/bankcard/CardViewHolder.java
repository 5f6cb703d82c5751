/*
 * Row holder for one bank card: it inflates the card item layout, shows the sid name and the card
 * number's tail, and forwards taps on its delete label to a listener. CardsAdapter calls
 * setOnDeleteListener after each bind, so card and position2 describe the row now shown.
 * DeleteClickListener reads both fields at click time rather than when it is created.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.ItemHolder;
import com.zw.yixi.weiget.AvatarView;

class CardViewHolder extends ItemHolder<Card> {

    private CardView cardView;
    private AvatarView logoView;
    private TextView bankNameView;
    private TextView typeView;
    private TextView numberView;
    private TextView deleteView;
    OnCardDeleteListener deleteListener;
    /**
     * Adapter position of the bound row, passed back on delete so the view can remove that entry
     * from its list.
     */
    int position2;

    Card card;

    static CardViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.withdrawals_cards_card_item, parent, false);
        return new CardViewHolder(itemView);
    }

    private CardViewHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.cv_bank_card);
        logoView = (AvatarView) itemView.findViewById(R.id.av_bank_logo);
        bankNameView = (TextView) itemView.findViewById(R.id.tv_bank_name);
        typeView = (TextView) itemView.findViewById(R.id.tv_bankcard_type);
        numberView = (TextView) itemView.findViewById(R.id.tv_bankcard_number);
        deleteView = (TextView) itemView.findViewById(R.id.tv_bankcard_delete);
        // One listener per holder; because it reads card and position2 only when clicked,
        // rebinding a recycled holder redirects it without a new listener.
        deleteView.setOnClickListener(new DeleteClickListener(this));
    }

    @Override protected void bindData(Fragment fragment, Card data) {
        card = data;
        cardView.setCardBackgroundColor(
            getColor(R.color.withdrawals_bankcard_view_background_color));

        // Clears any logo left from a recycled row; no logo is loaded here.
        logoView.setImageDrawable(null);
        bankNameView.setText(data.getSidName());
        String number = data.getIdNumber();
        // only the last four digits of the card number are shown
        numberView.setText(String.format(getString(R.string.withdrawals_cards_card_number_format),
            number.substring(number.length() - 4)));
    }

    void setOnDeleteListener(OnCardDeleteListener listener, int position) {
        deleteListener = listener;
        position2 = position;
    }
}
