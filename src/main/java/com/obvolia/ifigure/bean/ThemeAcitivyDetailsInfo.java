/*
 * Holds one theme discussion's details as plain fields with getters and setters, and has no logic
 * of its own. The ints default to 0 and the Strings to null when unset. The accessors follow a
 * different order from the field declarations, which has no effect on behaviour.
 */
package com.obvolia.ifigure.bean;

public class ThemeAcitivyDetailsInfo {

    private String talkTitle;
    /**
     * Stored as an int, so a missing browse count reads 0 rather than null.
     */
    private int talkBrowseCount;
    private String talkBanner;
    /**
     * talkXd is a String with no derived value; it is stored and returned exactly as given.
     */
    private String talkXd;
    /**
     * Weeks and months are kept as two independent ints; nothing here converts between them or
     * keeps them consistent.
     */
    private int talkWeeks;
    private int talkNum;
    private int talkMonths;
    private String talkId;
    private String talkContent;
    private String talkBackground;

    public int getTalkBrowseCount() {
        return talkBrowseCount;
    }

    public void setTalkBrowseCount(int talkBrowseCount) {
        this.talkBrowseCount = talkBrowseCount;
    }

    public String getTalkTitle() {
        return talkTitle;
    }

    public void setTalkTitle(String talkTitle) {
        this.talkTitle = talkTitle;
    }

    public String getTalkBanner() {
        return talkBanner;
    }

    public void setTalkBanner(String talkBanner) {
        this.talkBanner = talkBanner;
    }

    public String getTalkXd() {
        return talkXd;
    }

    public void setTalkXd(String talkXd) {
        this.talkXd = talkXd;
    }

    public int getTalkWeeks() {
        return talkWeeks;
    }

    public void setTalkWeeks(int talkWeeks) {
        this.talkWeeks = talkWeeks;
    }

    public int getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(int talkNum) {
        this.talkNum = talkNum;
    }

    public int getTalkMonths() {
        return talkMonths;
    }

    public void setTalkMonths(int talkMonths) {
        this.talkMonths = talkMonths;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getTalkContent() {
        return talkContent;
    }

    public void setTalkContent(String talkContent) {
        this.talkContent = talkContent;
    }

    public String getTalkBackground() {
        return talkBackground;
    }

    public void setTalkBackground(String talkBackground) {
        this.talkBackground = talkBackground;
    }
}
