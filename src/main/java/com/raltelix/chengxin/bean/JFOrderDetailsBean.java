/*
 * Twenty-one public String fields and no methods; every field, commodity_price and
 * order_commodity_num included, is kept as text and starts null.
 */
package com.raltelix.chengxin.bean;

public class JFOrderDetailsBean {

    public String button_status;
    public String order_user_id;
    public String order_id;
    public String order_word;
    public String order_num;
    public String order_add_time;
    /**
     * The five order_*_time fields are independent Strings; nothing here orders them or checks one
     * against another.
     */
    public String order_pay_time;
    public String order_fh_time;
    public String order_tksh_time;
    public String order_wc_time;
    public String order_sh_name;
    public String order_sh_phone;
    public String order_sh_address;
    public String order_commodity_logo;
    public String order_commodity_name;
    public String order_commodity_num;
    public String goods_id;
    public String commodity_price;
    public String pay_commodity_price;
    public String order_assistant_word;
    public String send_logistics_number;
}
