/*
 * Holds one list of CollectInfo items and a total count, with getters only.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class CollectListInfo {

    private List<CollectInfo> list;
    private int total;

    public List<CollectInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
