package com.solvanex.zorelib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class MyViewUtil {

    /**
     * Whether part of the view still shows on screen below the top offset (dp) of the window,
     * e.g. below a title bar.
     */
    public static boolean getLocalVisibleRect(Context context, View view, int offset) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.bottom > DensityTools.dp2px(context, offset);
    }
}
