/*
 * Plain data holder whose selection flag is private behind accessors and starts false on each new
 * instance.
 */
package com.raltelix.chengxin.bean;

public class TypeListBean {

    public String user_id;
    public String true_name;
    public String avatar;
    public String qd_time;

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
