/*
 * Plain data holder; is_show and the other fields are all Strings.
 */
package com.raltelix.chengxin.bean;

public class YouHuiJuanBean {

    public String coupon_id;
    public String coupon_title;
    public String coupon_content;
    public String expire_time;
    public String is_show;

}
