package com.solvanex.zorelib.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an amount of money through: digits, then at most one point and two decimals ("12", "12.",
 * "12.5", "12.50"). An edit that would break this is dropped; deleting is always allowed.
 */
public class EditInputMoneyFilter implements InputFilter {

    private static final String MONEY = "\\d+(\\.\\d{0,2})?";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.matches(MONEY)) {
            return null;
        }
        // keep what was there
        return dest.subSequence(dstart, dend);
    }
}
