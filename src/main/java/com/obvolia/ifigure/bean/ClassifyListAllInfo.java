/*
 * Holds one classification, an id and a name, with a select flag the app keeps for the current
 * pick.
 */
package com.obvolia.ifigure.bean;

public class ClassifyListAllInfo {

    private String id;
    private String classifyName;
    // client-side
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Every field has a setter, so one instance can be edited in place; select starts false.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
