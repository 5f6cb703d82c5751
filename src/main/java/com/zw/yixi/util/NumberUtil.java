package com.zw.yixi.util;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * Rounds half up to the given number of decimals: round(2.345, 2) is 2.35.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
