/*
 * Defines a callback that receives FansNewInfo and a parameterless attention-success signal.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.FansNewInfo;

public interface FansListView extends BaseUI {

    void onFansList(FansNewInfo info);

    void onSetAttentionSuccess();
}
