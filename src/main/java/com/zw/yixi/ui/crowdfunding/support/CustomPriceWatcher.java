/*
 * Keeps the free support amount field and the total in step. After each edit it parses the text as
 * a price, trims it to at most two decimals and writes the result into the fragment's totalPrice
 * before calling updateTotal. An empty field, or a lone ".", counts as 0.
 */
package com.zw.yixi.ui.crowdfunding.support;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 自定义价格文本监听
 */

class CustomPriceWatcher implements TextWatcher {

    final CrowdfundingSupportFragment fragment;

    CustomPriceWatcher(CrowdfundingSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        int length = value.length();
        double price;
        if (length > 0) {
            if (length == 1) {
                // A leading "." alone cannot be parsed, so it is cleared. For example, "5." still
                // parses as 5.0.
                if (".".equals(value)) {
                    s.clear();
                    price = 0d;
                } else {
                    price = Double.valueOf(value);
                }
            } else {
                price = Double.valueOf(value);
                if (value.contains(".") && !value.endsWith(".")) {
                    int i = value.indexOf(".");
                    int l = length - 1 - i;
                    // For example, "12.345" has i = 2 and l = 3, so delete(5, 6) leaves "12.34".
                    // The delete re-enters this method, and that pass finds l = 2 and changes
                    // nothing.
                    if (l > 2) {
                        s.delete(i + 3, length);
                        price = Double.valueOf(s.toString());
                    }
                }
            }
        } else {
            price = 0d;
        }
        fragment.totalPrice = price;
        fragment.updateTotal();
    }

}
