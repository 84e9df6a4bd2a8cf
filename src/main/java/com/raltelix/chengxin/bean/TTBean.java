/*
 * Plain data record of public fields with no logic; because it is Serializable, a whole record can
 * pass through Java serialization, for example as a Bundle extra.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;

public class TTBean implements Serializable {
    public String order_id;
    public String status;
    public String status_word;
    public String is_mo;
    public String pinfo_str;
    /**
     * This amount and lssue_money, service_money and insurance_money are Strings, so any
     * arithmetic must parse them first.
     */
    public String money;
    public String name;
    public String lookup_id;
    public String create_time;
    public String invoice_type;

    public String address;
    public String day;
    public String email;
    /**
     * is_invoice and lssue_num are ints, so an unset value reads as 0 rather than null.
     */
    public int is_invoice;
    public String pinfo_id;
    public String work_time;
    public int lssue_num;
    public String lssue_money;
    public String service_money;
    public String pdf_url;
    public String invoice_number;
    public String invoice_address;
    public String invoice_phone;
    public String invoice_bank;
    public String invoice_card;
    public String insurance_money;
    public String time;
    public String pinfo_word;
    public String invoice_name;

}
