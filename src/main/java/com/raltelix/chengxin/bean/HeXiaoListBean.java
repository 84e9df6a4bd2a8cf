/*
 * coupon_id is an int that defaults to 0, while the other four fields are Strings.
 */
package com.raltelix.chengxin.bean;

public class HeXiaoListBean {

    public int coupon_id;
    public String user_name;
    public String coupon_title;
    public String writeoff_time;
    public String expire_time;
}
