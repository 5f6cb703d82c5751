/*
 * Unpacks the result of a card picker launched for selection and hands its id, bank name and
 * number to the listener; a null listener ends the call at once.
 */
package com.zw.yixi.ui.mine.withdrawals.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public class CardPickResultHandler {

    public static void handleResult(int requestCode, int resultCode, Intent data,
        OnCardPickedListener listener) {
        if (listener == null) {
            return;
        }
        // 291 is the request code CardPickerLauncher uses in select mode; other requests and
        // cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 291) {
            int bankcardId = data.getIntExtra("bankcard_id", 0);
            String bankName = data.getStringExtra("bank_name");
            String bankcardNumber = data.getStringExtra("bankcard_number");
            // An absent id (read as 0) or an empty name or number drops the result without calling
            // the listener.
            if (bankcardId == 0 || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(
                bankcardNumber)) {
                return;
            }

            listener.onCardPicked(bankcardId, bankName, bankcardNumber);
        }
    }
}
