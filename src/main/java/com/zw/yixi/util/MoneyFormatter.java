package com.zw.yixi.util;

import java.util.Locale;

public class MoneyFormatter {

    /**
     * Two decimals with a dot, e.g. "12.50", so that it parses back as a number.
     */
    public static String format(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
