/*
 * Six public String fields with no methods; all start as null.
 */
package com.raltelix.chengxin.bean;

public class MYHJbean {
    public String coupon_id;
    public String coupon_title;
    public String coupon_logo;
    public String expire_time;
    public String coupon_order_id;
    public String writeoff_time;
}
