/*
 * Holds one list of LiteatureRankInfo entries, with no total count.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class LiteatureRankListInfo {

    private List<LiteatureRankInfo> list;

    public List<LiteatureRankInfo> getList() {
        return list;
    }
}
