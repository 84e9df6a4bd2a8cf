/*
 * Work label option with an id and a name; choose is the only writable field, used to mark picked
 * labels.
 */
package com.raltelix.chengxin.bean;

public class WorkLabBean {
    private String label_id;
    private String label_name;
    private boolean choose;

    public String getLabel_id() {
        return label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
