/*
 * Callback for clicks on a data row, with its position, and on the network-error row.
 */
package com.solvanex.zorelib.utils.adapter_utils;

import android.view.View;

public interface OnCustomClickListener {
    void onCustomerListener(View v, int pos);
    void onErrorClick();
}
