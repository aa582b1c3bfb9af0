package com.solvanex.zorelib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Toasts from places without a screen (presenters); init with the Application first.
 * Call on the main thread.
 */
public class MyToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private static final MyToastUtils INSTANCE = new MyToastUtils();

    private MyToastUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static MyToastUtils getInstance() {
        return INSTANCE;
    }

    public void toastShort(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }
}
