/*
 * Starts CardsActivity from the builder's fragment, passing the mode as the select_mode extra that
 * CardsPresenter.isSelectMode reads.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.content.Intent;

public class CardPickerLauncher {

    final CardPickerBuilder builder;

    public CardPickerLauncher(CardPickerBuilder builder) {
        this.builder = builder;
    }

    public void launch() {
        Intent intent = new Intent(builder.fragment.getContext(), CardsActivity.class);
        intent.putExtra("select_mode", builder.selectMode);
        // Only select mode waits for a result, under request code 291, which CardPickResultHandler
        // checks.
        if (builder.selectMode)
            builder.fragment.startActivityForResult(intent, 291);
        else
            builder.fragment.startActivity(intent);
    }
}
