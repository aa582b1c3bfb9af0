/*
 * Wraps a single fans count given to the only constructor, which the setter can later replace.
 */
package com.obvolia.ifigure.bean;

public class FansNewNumInfo {

    private int fansNum;

    public FansNewNumInfo(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }
}
