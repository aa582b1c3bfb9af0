/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) IPagerTitleView, written from
 * its callers in this app.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator (a View), told when its page gets or loses the selection.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
