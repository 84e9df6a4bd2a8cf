/*
 * A first-level job sort with id, name and image text; only selected can be changed, through its
 * setter.
 */
package com.raltelix.chengxin.bean;

public class JobFirstSortBean {
    /**
     * The id is a String, so comparisons need equals, not ==.
     */
    private String id;
    private String name;
    private String image;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
