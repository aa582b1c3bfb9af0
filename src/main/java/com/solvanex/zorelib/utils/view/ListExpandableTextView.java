package com.solvanex.zorelib.utils.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for list rows: the first lines of the text with an ellipsis. It leaves taps to the
 * list, which opens the whole item.
 */
public class ListExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 2;

    public ListExpandableTextView(Context context) {
        this(context, null);
    }

    public ListExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ListExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
    }
}
