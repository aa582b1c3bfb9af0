/*
 * Defines one callback that passes a PopullarityInfo object to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.PopullarityInfo;

public interface PopularityView extends BaseUI {
    void onPopularityRank(PopullarityInfo info);
}
