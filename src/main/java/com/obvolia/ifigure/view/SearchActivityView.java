/*
 * Defines two search-result callbacks, one with SearchInfo items and one with LabelBean items, and
 * imposes no order between them.
 */
package com.obvolia.ifigure.view;

import com.solvanex.zorelib.mvp.view.BaseUI;
import com.obvolia.ifigure.bean.LabelBean;
import com.obvolia.ifigure.bean.SearchInfo;

import java.util.List;

public interface SearchActivityView extends BaseUI {
    void onSearchList(List<SearchInfo> searchInfo);

    void onSearchLabelList(List<LabelBean> labelList);
}
