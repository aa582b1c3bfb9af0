/*
 * Describes one followed user for a list, mixing fields that describe the user with client-side
 * fields for section titles and selection.
 */
package com.obvolia.ifigure.bean;

public class AttentionInfo {

    private String userAttentionId;
    private String userAttentionName;
    private String userAttentionIcon;
    private String userAttentionSign;
    // 1 = mutual follow
    private int muturalConcern;
    // client-side: section title in the share list
    private String groupName;
    // client-side: picked in the share list
    private boolean select;

    public String getUserAttentionId() {
        return userAttentionId;
    }

    public void setUserAttentionId(String userAttentionId) {
        this.userAttentionId = userAttentionId;
    }

    public String getUserAttentionName() {
        return userAttentionName;
    }

    public void setUserAttentionName(String userAttentionName) {
        this.userAttentionName = userAttentionName;
    }

    public String getUserAttentionIcon() {
        return userAttentionIcon;
    }

    public void setUserAttentionIcon(String userAttentionIcon) {
        this.userAttentionIcon = userAttentionIcon;
    }

    public String getUserAttentionSign() {
        return userAttentionSign;
    }

    /**
     * Returns the raw int; per the field note only 1 means mutual, and an unset field reads 0.
     */
    public int getMuturalConcern() {
        return muturalConcern;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Unlike groupName, select has a setter, so it is the one client-side field this class lets
     * callers change.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
