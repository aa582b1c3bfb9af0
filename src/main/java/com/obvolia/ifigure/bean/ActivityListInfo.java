/*
 * Holds one page of MyActivityInfo entries and a total count, with getters only.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

/**
 * One page of large activities (app/getLargeActivi).
 */
public class ActivityListInfo {

    private List<MyActivityInfo> list;
    private int total;

    public List<MyActivityInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
