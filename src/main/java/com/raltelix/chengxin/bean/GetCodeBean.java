/*
 * Twelve public String fields and no methods; every value, including pinfo_id and add_time, is
 * kept as text and starts null.
 */
package com.raltelix.chengxin.bean;

public class GetCodeBean {

    public String user_name;
    public String pinfo_id;
    public String coupon_title;
    public String writeoff_code;
    public String expire_time;
    public String coupon_order_id;
    public String is_status;
    public String writeoff_time;
    public String writeoff_user_phone;
    public String is_page;
    public String type;
    public String add_time;
}
