/*
 * Page transformer that stacks the following pages behind the current one like cards. Pages at or
 * left of position 0 are shown unchanged. Each page to the right shrinks, fades and slides back to
 * sit just past the current page.
 */
package com.solvanex.zorelib.utils.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {

    private float mCardHeight = 10f;
    public CardTransformer(float cardHeight){
        mCardHeight = (float) cardHeight;
    }

    @Override
    public void transformPage(View page, float position) {
        if(position <= 0) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setClickable(true);
            page.setAlpha(1);
        }else {
            // With width 1000 and mCardHeight 10, position 1 gives scale 0.99, translation -990
            // and alpha 0.6. Position 2 gives scale 0.98 and alpha 0.2.
            float scaleFactor =(page.getWidth() - mCardHeight * position) / page.getWidth();
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Only the front page stays clickable.
            page.setClickable(false);
            page.setTranslationX(-page.getWidth() * position + mCardHeight * position);
            page.setAlpha(0.6f + (1-position) * 0.4f);
        }
    }
}
