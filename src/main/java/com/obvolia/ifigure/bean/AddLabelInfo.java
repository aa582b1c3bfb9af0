/*
 * Keeps two separate lists of LabelBean. Each setter stores the list reference it is given without
 * copying it, so changes the caller makes to that list show through the getter. Both lists are
 * null until set.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

public class AddLabelInfo {

    private List<LabelBean> userSysTagList;
    private List<LabelBean> userHistoryTagList;

    public List<LabelBean> getUserSysTagList() {
        return userSysTagList;
    }

    public void setUserSysTagList(List<LabelBean> userSysTagList) {
        this.userSysTagList = userSysTagList;
    }

    public List<LabelBean> getUserHistoryTagList() {
        return userHistoryTagList;
    }

    public void setUserHistoryTagList(List<LabelBean> userHistoryTagList) {
        this.userHistoryTagList = userHistoryTagList;
    }
}
