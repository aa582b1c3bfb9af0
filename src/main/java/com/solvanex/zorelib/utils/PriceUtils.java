package com.solvanex.zorelib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceUtils {

    /**
     * The amount with two decimals, rounded half up, e.g. 5.5 → "5.50" (always with a point).
     */
    public static String get2Num(double num) {
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
