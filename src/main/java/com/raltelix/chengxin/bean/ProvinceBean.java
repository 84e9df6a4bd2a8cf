/*
 * Province option with its adcode and short name; selected is the only writable field, so a picker
 * can mark rows without touching the data.
 */
package com.raltelix.chengxin.bean;

public class ProvinceBean {
    private String adcode;
    private String shortname;
    private boolean selected;

    public String getAdcode() {
        return adcode;
    }

    public String getShortname() {
        return shortname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
