package com.obvolia.ifigure.bean;

import java.util.List;

/**
 * The people a share can go to (app/getUserShareList): those the user follows and
 * the user's fans.
 */
public class UserShareListInfo {

    private List<AttentionInfo> attentionList;
    private List<AttentionInfo> fansList;

    public List<AttentionInfo> getAttentionList() {
        return attentionList;
    }

    public List<AttentionInfo> getFansList() {
        return fansList;
    }
}
