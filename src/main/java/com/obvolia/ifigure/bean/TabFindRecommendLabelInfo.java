/*
 * Holds one page of LabelBean items and a total count, with getters only.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class TabFindRecommendLabelInfo {

    private List<LabelBean> list;
    private int total;

    public List<LabelBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
