/*
 * Holds one activity's details as plain fields with getters and setters, and derives a numeric
 * status code from the activity's state text in getWangeType. The derived code is computed on each
 * call and never stored, so it always follows the current wangState.
 */
package com.obvolia.ifigure.bean;

public class MyActivityInfo {

    private String wangRewardUrl;
    private String wangCover;
    private String wangDescribe;
    private String wangState;
    private String wangId;
    private String wangUrl;
    private String wangTitle;
    private String wangHeat;
    /**
     * The only numeric field here; it is an int, so an instance that was never set reads 0 rather
     * than null.
     */
    private int wangNum;
    private String wangStartTime;

    public String getWangRewardUrl() {
        return wangRewardUrl;
    }

    public void setWangRewardUrl(String wangRewardUrl) {
        this.wangRewardUrl = wangRewardUrl;
    }

    public String getWangCover() {
        return wangCover;
    }

    public void setWangCover(String wangCover) {
        this.wangCover = wangCover;
    }

    public String getWangDescribe() {
        return wangDescribe;
    }

    public void setWangDescribe(String wangDescribe) {
        this.wangDescribe = wangDescribe;
    }

    public String getWangState() {
        return wangState;
    }

    public void setWangState(String wangState) {
        this.wangState = wangState;
    }

    public String getWangId() {
        return wangId;
    }

    public void setWangId(String wangId) {
        this.wangId = wangId;
    }

    public String getWangUrl() {
        return wangUrl;
    }

    public void setWangUrl(String wangUrl) {
        this.wangUrl = wangUrl;
    }

    public String getWangTitle() {
        return wangTitle;
    }

    public void setWangTitle(String wangTitle) {
        this.wangTitle = wangTitle;
    }

    public String getWangHeat() {
        return wangHeat;
    }

    public void setWangHeat(String wangHeat) {
        this.wangHeat = wangHeat;
    }

    public int getWangNum() {
        return wangNum;
    }

    public void setWangNum(int wangNum) {
        this.wangNum = wangNum;
    }

    public String getWangStartTime() {
        return wangStartTime;
    }

    public void setWangStartTime(String wangStartTime) {
        this.wangStartTime = wangStartTime;
    }

    // 1: in progress, 0: upcoming, 2: ended or any other state
    public int getWangeType() {
        // Starts at 2, so any state matching no case keeps 2. For example, an empty string or a
        // misspelled label falls through the switch and returns 2.
        int type = 2;
        // A String switch compares with equals, so a label only matches when it is
        // character-for-character identical, with no extra spaces. Switching on a null String
        // throws NullPointerException, so wangState must be set before this is called.
        switch (wangState) {
            case "正在进行":
                type = 1;
                break;
            case "即将开始":
                type = 0;
                break;
            // Assigns the same value as the initial 2, so an ended activity and an unrecognised
            // state both return 2.
            case "已结束":
                type = 2;
                break;
        }
        return type;
    }

}
