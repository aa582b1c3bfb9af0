/*
 * Clips an ImageView to a circle through an oval outline that is recomputed from the view's
 * current size whenever the outline is requested.
 */
package com.solvanex.zorelib.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * ImageView clipped to the largest circle centred in it.
 */
public class MyCircleImageView extends ImageView {

    public MyCircleImageView(Context context) {
        this(context, null);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Example: a 200x120 view gives size 120, left 40, top 0, so the circle spans x 40
                // to 160 and y 0 to 120.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        // Without clipping, the oval outline would shape only shadows, not the image.
        setClipToOutline(true);
    }
}
