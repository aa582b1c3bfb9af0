/*
 * Rounds an ImageView's corners by giving it a rounded-rectangle outline and clipping drawing to
 * it. The radius is converted from dp once, at construction. The outline reads the view's current
 * size each time it is requested, so it follows later size changes.
 */
package com.solvanex.zorelib.utils;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * ImageView clipped to a rectangle with rounded corners (6dp).
 */
public class CustomRoundAngleImageView extends ImageView {

    private static final float RADIUS_DP = 6;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: at density 3.0, 6dp becomes 18px.
        final int radius = DensityTools.dp2px(context, RADIUS_DP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would shape only shadows, not the drawn image.
        setClipToOutline(true);
    }
}
