/*
 * Defines callbacks for AddLabelInfo, a single LabelBean, and a LabelBean search list delivered
 * together with its keyword.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.AddLabelInfo;
import com.obvolia.ifigure.bean.LabelBean;

import java.util.List;

public interface NewAddLabelView extends BaseUI {
    void onTagList(AddLabelInfo info);

    //自定义标签
    void onSaveLabel(LabelBean labelBean);

    void onSearchList(List<LabelBean> data,String keyword);
}
