// Stand-in for the IM UIKit's EasyAlertDialog: a plain dialog with a title, a message and up to two
// buttons, built in code.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EasyAlertDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttons;

    public EasyAlertDialog(Context context, int style) {
        super(context, style);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        messageView = new TextView(context);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * The negative and positive buttons are the same in this stub: each call adds an equal-width
     * button to the end of the row, in call order, unlike the UIKit dialog, whose two buttons keep
     * fixed places in its layout.
     */
    public void addNegativeButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    public void addPositiveButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    private void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
