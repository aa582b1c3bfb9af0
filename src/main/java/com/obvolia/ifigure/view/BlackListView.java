/*
 * Defines one callback that passes a List of BlackInfo entries.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.BlackInfo;

import java.util.List;

public interface BlackListView extends BaseUI {
    void onBlackList(List<BlackInfo> info);
}
