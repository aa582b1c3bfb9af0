/*
 * Defines one callback that passes an AppVersionBean to the implementer.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AppVersionBean;

public interface MainView extends BaseUI {
    //APP版本
    void onAppVersion(AppVersionBean bean);
}
