package com.solvanex.zorelib.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvanex.zorelib.utils.DensityTools;

/**
 * Gallery of pages: a ViewPager narrower than this view, so the neighbouring pages peek in at the
 * sides. Swipes anywhere on the view move the pager.
 */
public class MyGalleryView extends FrameLayout {

    private final ViewPager viewPager;

    public MyGalleryView(Context context) {
        this(context, null);
    }

    public MyGalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(DensityTools.dp2px(context, 10));
        int side = DensityTools.dp2px(context, 30);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.leftMargin = side;
        lp.rightMargin = side;
        addView(viewPager, lp);
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public ViewPager getViewPage() {
        return viewPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touches on the side strips go to the pager too
        return viewPager.dispatchTouchEvent(event);
    }
}
