/*
 * Stand-in for CityPicker (com.lljjcoder) utils.utils, written from its callers in this app: only
 * the members they use.
 */
package com.lljjcoder.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class utils {

    /** Sets the alpha of the activity's window (1 = opaque), to dim it behind a popup. */
    public static void setBackgroundAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
