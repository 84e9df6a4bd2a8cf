/*
 * Seven public String fields plus a private selection flag that starts false and changes only
 * through setSelected.
 */
package com.raltelix.chengxin.bean;

public class FpTTBean {

    public String invoice_number;
    public String invoice_bank;
    public String invoice_card;
    public String invoice_name;
    public String invoice_phone;
    public String invoice_address;
    public String is_mo;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
