/*
 * Pairs a key with a value, both fixed at construction since the class has no setters.
 */
package com.obvolia.ifigure.bean;

public class InfoBean {

    private String key;
    private String value;

    public InfoBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
