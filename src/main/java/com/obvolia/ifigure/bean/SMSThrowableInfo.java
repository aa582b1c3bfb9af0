/*
 * Holds a single detail message string, read through its getter.
 */
package com.obvolia.ifigure.bean;

public class SMSThrowableInfo {

    private String detail;

    public String getDetail() {
        return detail;
    }
}
