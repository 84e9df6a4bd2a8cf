/*
 * Two private token strings behind getter and setter pairs; LoginBean declares the same two fields
 * with the same accessors.
 */
package com.raltelix.chengxin.bean;

public class RongBean {
    private String qzz_rongtoken;
    private String zpz_rongtoken;

    public String getQzz_rongtoken() {
        return qzz_rongtoken;
    }

    public void setQzz_rongtoken(String qzz_rongtoken) {
        this.qzz_rongtoken = qzz_rongtoken;
    }

    public String getZpz_rongtoken() {
        return zpz_rongtoken;
    }

    public void setZpz_rongtoken(String zpz_rongtoken) {
        this.zpz_rongtoken = zpz_rongtoken;
    }
}
