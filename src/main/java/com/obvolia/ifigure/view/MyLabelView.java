/*
 * Defines one callback that passes a List of LabelBean items.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.LabelBean;

import java.util.List;

public interface MyLabelView extends BaseUI {
    void onAttentionTag(List<LabelBean> data);
}
