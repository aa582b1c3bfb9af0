/*
 * Holds one page of UserArticleInfo items and a total count, with getters only.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class UserLiteratureInfo {

    private List<UserArticleInfo> list;
    private int total;

    public List<UserArticleInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
