/*
 * Holds three string values, a type, a name and an id, in a mutable bean that implements
 * Serializable so an instance can go through Java serialization. Each getter returns what its
 * setter last stored, or null if the setter was never called.
 */
package com.obvolia.ifigure.bean;

import java.io.Serializable;

public class ActimapInfo implements Serializable {

    private String wangleType;
    private String wangleName;
    private String wangleId;

    public String getWangleType() {
        return wangleType;
    }

    public void setWangleType(String wangleType) {
        this.wangleType = wangleType;
    }

    public String getWangleName() {
        return wangleName;
    }

    public void setWangleName(String wangleName) {
        this.wangleName = wangleName;
    }

    public String getWangleId() {
        return wangleId;
    }

    public void setWangleId(String wangleId) {
        this.wangleId = wangleId;
    }
}
