/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) IPagerIndicator, written from
 * its callers in this app.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The indicator of a CommonNavigator (a View laid over the title row), following the pager.
 */
public interface IPagerIndicator {
    /** The title views, in page order, in the indicator's coordinates. */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
