/*
 * Defines one callback that hands an ActivityListInfo result to the implementing screen.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.ActivityListInfo;

public interface ActivityListView extends BaseUI {
    void onGetLargeActivity(ActivityListInfo info);
}
