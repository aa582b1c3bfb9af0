/*
 * Converts dp to pixels: adding 0.5 before truncation rounds, so 5dp at density 1.5 gives 8.
 */
package com.solvanex.zorelib.utils;

import android.content.Context;

public class DensityTools {

    /**
     * dp to pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
