/*
 * Defines callbacks for three separate label-detail types, a CreativePlazaInfo result and three
 * parameterless success signals. Each detail type arrives through its own method, so an
 * implementer must handle all three.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.CreativePlazaInfo;
import com.obvolia.ifigure.bean.LabelDetails0Info;
import com.obvolia.ifigure.bean.LabelDetails1Info;
import com.obvolia.ifigure.bean.LabelDetails2Info;

public interface LabelDetailsView extends BaseUI {
    //标签详情
    void onLabelDeails0(LabelDetails0Info info);

    //标签详情
    void onLabelDeails1(LabelDetails1Info info);

    //标签详情
    void onLabelDeails2(LabelDetails2Info info);

    //获得文学创作广场
    void onCreativePlaza(CreativePlazaInfo info);

    //关注标签
    void onAttentionTag();

    //取消关注标签
    void onCancelAttentionTag();

    void onSetLikeSuccess();
}
