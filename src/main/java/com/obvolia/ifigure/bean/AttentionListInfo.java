/*
 * Holds one page of QueryRecommendInfo items and a total count; unlike most beans here it has
 * setters, so both can be replaced.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class AttentionListInfo {

    private List<QueryRecommendInfo> list;
    private int total;

    public List<QueryRecommendInfo> getList() {
        return list;
    }

    public void setList(List<QueryRecommendInfo> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
