/*
 * Shows or hides the soft keyboard through InputMethodManager. hideInput needs an Activity context
 * and returns quietly for any other. showInput works with any context but first makes the EditText
 * focusable and focused, since the keyboard attaches to the focused view.
 */
package com.solvanex.zorelib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class AppTools {

    /**
     * Hides the soft keyboard of the Activity behind the context.
     */
    public static void hideInput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the EditText and shows the soft keyboard for it.
     */
    public static void showInput(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not directly made by the user, so the system may
        // decline it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
