/*
 * Defines callbacks for an AttentionInfo list, a count passed as a String, and a parameterless
 * success signal.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AttentionInfo;

import java.util.List;

public interface AttentionActivityView extends BaseUI {
    void onAttentionList(List<AttentionInfo> info);

    void onAttentionTagNum(String num);

    void onSetAttentionSuccess();
}
