/*
 * Public data fields plus a private isSelected flag that is reached only through its accessor
 * pair.
 */
package com.raltelix.chengxin.bean;

public class FpABean {

    public String pinfo_id;
    public String name;
    public String day;
    public String time;
    public String address;
    /**
     * is_invoice and lssue_num are int, so they read 0 when unset rather than null.
     */
    public int is_invoice;
    public String service_money;
    public String insurance_money;
    private boolean isSelected;
    public String lssue_money;
    public int lssue_num;
    public String work_time;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
