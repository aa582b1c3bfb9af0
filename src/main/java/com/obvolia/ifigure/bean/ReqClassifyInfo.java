/*
 * Describes one classification entry with its code, name, description, parent, level and type,
 * plus a selection flag, through plain getters and setters. It is Serializable but declares no
 * serialVersionUID. The JVM therefore derives one from the class shape, and adding or removing
 * fields changes it, which breaks reading back instances serialized before the change.
 */
package com.obvolia.ifigure.bean;

import java.io.Serializable;

public class ReqClassifyInfo implements Serializable {

    /**
     * Stored as a long, so an unset value reads 0.
     */
    private long updateTime;
    /**
     * classifyCode is an int while classifyId and classifyParentId are Strings, so comparing a
     * code with an id needs an explicit conversion.
     */
    private int classifyCode;
    private String classifyName;
    private String classifyDesc;
    private String classifyParentId;
    private String classifyId;
    private String classifyLevel;
    private String classifyType;
    /**
     * The field is not transient, so the selection state is serialized with the rest. Its
     * accessors are isSelect and setSelect, which form a boolean bean property named select.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getClassifyLevel() {
        return classifyLevel;
    }

    public void setClassifyLevel(String classifyLevel) {
        this.classifyLevel = classifyLevel;
    }

    public String getClassifyParentId() {
        return classifyParentId;
    }

    public void setClassifyParentId(String classifyParentId) {
        this.classifyParentId = classifyParentId;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyDesc() {
        return classifyDesc;
    }

    public void setClassifyDesc(String classifyDesc) {
        this.classifyDesc = classifyDesc;
    }

    public String getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getClassifyCode() {
        return classifyCode;
    }

    public void setClassifyCode(int classifyCode) {
        this.classifyCode = classifyCode;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
