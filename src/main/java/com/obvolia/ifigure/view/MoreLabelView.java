/*
 * Defines a callback for TabFindRecommendLabelInfo and two that receive an int position, which
 * identifies the affected item.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.TabFindRecommendLabelInfo;

public interface MoreLabelView extends BaseUI {
    void onRecommendTag(TabFindRecommendLabelInfo info);

    void onAttentionTag(int position);

    void onCancelAttentionTag(int position);
}
