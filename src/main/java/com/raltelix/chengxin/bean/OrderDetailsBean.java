/*
 * Nineteen public String fields and no methods; it has all the put_* and is_mo fields that AMBean
 * has, plus put_address and put_details.
 */
package com.raltelix.chengxin.bean;

public class OrderDetailsBean {

    public String commodity_integral;
    public String  is_integral;
    public String commodity_money;
    public String commodity_money_type;
    public String commodity_logo;
    public String commodity_name;
    public String commodity_num;

    /**
     * is_money and is_integral are Strings, so each holds text, not a boolean.
     */
    public String is_money;
    public String is_integral_word;
    public String is_money_word;
    public String goods_id;
    public String put_id;
    public String put_name;
    public String put_phone;
    public String put_address;
    public String put_address_str;
    public String put_details;
    public String is_mo;
    public String is_button;
}
