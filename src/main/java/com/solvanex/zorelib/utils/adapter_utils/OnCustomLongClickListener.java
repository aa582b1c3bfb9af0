/*
 * Callback carrying a long-click flag, the clicked view and its position.
 */
package com.solvanex.zorelib.utils.adapter_utils;

import android.view.View;

public interface OnCustomLongClickListener {
    void onLongClick(boolean isLongClick, View v, int pos);
}
