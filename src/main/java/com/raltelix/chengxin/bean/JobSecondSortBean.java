/*
 * Second-level job sort with id, name and a selection flag, the only settable field.
 */
package com.raltelix.chengxin.bean;

public class JobSecondSortBean {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
