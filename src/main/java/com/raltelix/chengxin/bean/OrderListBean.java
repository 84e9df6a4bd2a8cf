/*
 * Twelve public String fields and no methods; pay_integral and pay_money are text, so both start
 * null and must be parsed before any arithmetic.
 */
package com.raltelix.chengxin.bean;

public class OrderListBean {

    public String order_id;
    public String order_num;
    public String order_word;
    public String order_status;
    public String order_user_id;
    public String pay_integral;
    public String pay_money;
    public String pay_type;
    public String order_commodity_logo;
    public String order_commodity_name;
    public String order_commodity_num;
    public String button_status;
}
