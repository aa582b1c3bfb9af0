/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) CommonNavigator, written from
 * its callers in this app: only the members they use.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter's title views in a horizontally scrolling row, with the adapter's indicator drawn
 * over the row. The selected title (page 0 at first) gets onSelected, the others onDeselected.
 */
public class CommonNavigator extends FrameLayout {
    /**
     * Each setAdapter rebuilds the whole tree: the adapter's titles in a horizontal scroll view,
     * with its indicator laid over them, and page 0 selected. Scroll events go only to the
     * indicator, while onPageSelected also moves the selection.
     */
    private CommonNavigatorAdapter mAdapter;
    private boolean mEnablePivotScroll;
    private HorizontalScrollView mScrollView;
    private final List<View> mTitleViews = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private int mSelectedIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** When on, a selected title is scrolled to the middle of the strip. */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        mEnablePivotScroll = enablePivotScroll;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        mTitleViews.clear();
        mIndicator = null;
        mSelectedIndex = -1;
        if (mAdapter == null) return;
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(context);
        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0, count = mAdapter.getCount(); i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            mTitleViews.add(title);
            titleContainer.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator != null) {
            mIndicator.setTitleViews(mTitleViews);
            content.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        select(0);
    }

    private void select(int index) {
        int count = mTitleViews.size();
        // On the first selection every other title is deselected, and after that only the previous
        // one. So moving from 2 to 4 of five titles calls onSelected on 4 and onDeselected on 2
        // alone.
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleViews.get(i);
            if (i == index) {
                title.onSelected(i, count);
            } else if (mSelectedIndex == -1 || i == mSelectedIndex) {
                title.onDeselected(i, count);
            }
        }
        mSelectedIndex = index;
        if (mEnablePivotScroll && index >= 0 && index < count) {
            final View title = mTitleViews.get(index);
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    int center = title.getLeft() + title.getWidth() / 2;
                    mScrollView.smoothScrollTo(center - mScrollView.getWidth() / 2, 0);
                }
            });
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mAdapter == null || position == mSelectedIndex) return;
        select(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
