/*
 * Defines four callbacks: an AttentionListInfo result, a List of InterestingPersonInfo, and two
 * parameterless success signals with no data.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AttentionListInfo;
import com.obvolia.ifigure.bean.InterestingPersonInfo;

import java.util.List;

public interface AttentionView extends BaseUI {
    void onAttentionListInfo(AttentionListInfo info);

    void onSetAttentionSuccess();

    void onSetLikeSuccess();

    void onInterestingPerson(List<InterestingPersonInfo> info);
}
