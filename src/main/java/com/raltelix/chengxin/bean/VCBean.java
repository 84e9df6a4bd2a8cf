/*
 * Plain data holder of three public String fields with no logic.
 */
package com.raltelix.chengxin.bean;

public class VCBean {

    public String coupon_title;
    public String writeoff_code;
    public String writeoff_qrcode;

}
