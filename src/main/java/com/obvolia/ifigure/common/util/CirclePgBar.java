/*
 * Draws a circular progress indicator: a faint full ring, a white arc that sweeps clockwise from
 * the top in proportion to mProgress out of mMax, and the percentage text in the middle. onMeasure
 * stores the view size, the first onDraw fixes the arc bounds from that size, and setProgress
 * changes the value and schedules a redraw.
 */
package com.obvolia.ifigure.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CirclePgBar extends View {
    /**
     * Stored by onMeasure and used by onDraw and initRect to centre the ring.
     */
    private int mWidth;
    private int mHeight;

    private Paint mBackPaint, mFrontPaint, mTextPaint;
    /**
     * Arc bounds, built once on the first draw from the size known at that moment.
     */
    private RectF mRect;

    private float mStrokeWidth = 8f;    //设置画笔的宽度
    private float mHalfStrokeWidth = mStrokeWidth / 2;

    private float mRadius = 30f;        //设置半径
    private int mProgress = 0;          //进度当前值
    private int mTargetProgress = 90;   //最终值
    private int mMax = 100;             //最大值

    public CirclePgBar(Context context) {
        super(context);
        init();
    }

    public CirclePgBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePgBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //背景阴影圆圈
        mBackPaint = new Paint();
        mBackPaint.setColor(Color.parseColor("#4DFFFFFF"));
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(mStrokeWidth);

        //进度条白色加载条
        mFrontPaint = new Paint();
        mFrontPaint.setColor(Color.WHITE);
        mFrontPaint.setAntiAlias(true);
        mFrontPaint.setStyle(Paint.Style.STROKE);
        mFrontPaint.setStrokeWidth(mStrokeWidth);

        //画进度文字
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(20f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    //初始化宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Wrap-content or unspecified specs give 30 * 2 + 8 = 68 px, which fits the ring plus its
        // stroke; exact specs keep the parent's size.
        mWidth = getRealSize(widthMeasureSpec);
        mHeight = getRealSize(heightMeasureSpec);

        setMeasuredDimension(mWidth, mHeight);
    }

    //绘制
    @Override
    protected void onDraw(Canvas canvas) {
        initRect();
        //canvas.drawArc 这个方法是一段弧度，方法参数是圆的矩形大小 RectF，起始角度，经过的角度，是否连接中心点，画笔
        //进度条加载条
        float sweepAngle = (float) mProgress / mMax * 360;

        //画圆形阴影背景
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius, mBackPaint);
        // A start angle of -90 puts the arc's start at the top of the ring, and a positive sweep
        // runs clockwise.
        canvas.drawArc(mRect, -90, sweepAngle, false, mFrontPaint);
        // The baseline is moved down by the stroke width so the text sits near the ring's centre.
        canvas.drawText(mProgress + "%", mWidth / 2, mHeight / 2 + mStrokeWidth, mTextPaint);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        // The value is not clamped to 0..mMax; invalidate schedules onDraw with it as given.
        invalidate();
    }

    public int getRealSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            return (int) (mRadius * 2 + mStrokeWidth);
        }
        return size;
    }

    private void initRect() {
        if (mRect == null) {
            mRect = new RectF();
            // A 60 px square centred in the view, so the arc traces the same circle that
            // drawCircle draws with radius 30.
            int width = (int) (mRadius * 2);
            int left = (mWidth - width) / 2;
            int top = (mHeight - width) / 2;
            mRect.set(left, top, left + width, top + width);
        }
    }
}
