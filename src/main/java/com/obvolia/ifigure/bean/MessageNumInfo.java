/*
 * Holds one mutable message count, given at construction and changeable later through its setter.
 */
package com.obvolia.ifigure.bean;

public class MessageNumInfo {
    private int msgNum;

    public MessageNumInfo(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
