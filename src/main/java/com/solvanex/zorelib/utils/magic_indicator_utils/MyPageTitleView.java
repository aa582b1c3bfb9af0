/*
 * Tab title view that draws its text at mSelectedSize in bold when its page is selected, and at
 * mNormalSize in normal weight otherwise. The setters only change the stored sizes, which take
 * effect on the next selection change.
 */
package com.solvanex.zorelib.utils.magic_indicator_utils;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPageTitleView extends SimplePagerTitleView {

    private float mSelectedSize = 15;
    private float mNormalSize = 11;

    public MyPageTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The superclass call runs first, so the size and typeface set here come after anything it
        // applies.
        super.onSelected(index, totalCount);
        setTextSize(mSelectedSize);
        Typeface font = Typeface.defaultFromStyle(Typeface.BOLD);
        setTypeface(font);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(mNormalSize);
        Typeface font = Typeface.defaultFromStyle(Typeface.NORMAL);
        setTypeface(font);
    }

    public float getSelectedSize() {
        return mSelectedSize;
    }

    public void setSelectedSize(float selectedSize) {
        mSelectedSize = selectedSize;
    }

    public float getNormalSize() {
        return mNormalSize;
    }

    public void setNormalSize(float normalSize) {
        mNormalSize = normalSize;
    }
}
