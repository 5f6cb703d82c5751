/*
 * Lets a caller's onActivityResult hand over the chosen address. It acts only for request code 105
 * with RESULT_OK, non-null data and listener, and a selected_address extra, the key
 * finishWithSelection writes.
 */
package com.zw.yixi.ui.mine.address.list;

import android.app.Activity;
import android.content.Intent;

import com.zw.yixi.entity.Address;

public class ListResultHelper {
    public static void handleResult(int requestCode, int resultCode, Intent data,
                                    OnAddressSelectedListener listener) {
        if (requestCode == 105 && resultCode == Activity.RESULT_OK && data != null && listener != null) {
            Address address = data.getParcelableExtra("selected_address");
            if (address != null) {
                listener.onAddressSelected(address);
            }
        }
    }
}
