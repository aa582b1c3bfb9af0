/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) LinePagerIndicator, written from
 * its callers in this app: only the members they use.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * A (rounded) line under the selected title, sliding with the pager. MODE_MATCH_EDGE: as wide as
 * the title view; MODE_WRAP_CONTENT: as wide as the title's text. xOffset narrows the line at both
 * ends (a negative one widens it); yOffset lifts it from the bottom.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<View> mTitleViews;
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mRoundRadius;
    private float mXOffset;
    private float mYOffset;
    private int[] mColors = {0xFF000000};
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int... colors) {
        mColors = colors;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        mTitleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleViews == null || mTitleViews.isEmpty() || mColors.length == 0) return;
        int last = mTitleViews.size() - 1;
        View current = mTitleViews.get(Math.min(Math.max(mPosition, 0), last));
        View next = mTitleViews.get(Math.min(Math.max(mPosition + 1, 0), last));
        float left = left(current) + (left(next) - left(current)) * mPositionOffset + mXOffset;
        float right = right(current) + (right(next) - right(current)) * mPositionOffset - mXOffset;
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        mPaint.setColor(mColors[Math.max(mPosition, 0) % mColors.length]);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(View title) {
        return (title.getLeft() + title.getRight()) / 2f - width(title) / 2f;
    }

    private float right(View title) {
        return (title.getLeft() + title.getRight()) / 2f + width(title) / 2f;
    }

    private float width(View title) {
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            return text.getPaint().measureText(text.getText().toString());
        }
        return title.getWidth();
    }
}
