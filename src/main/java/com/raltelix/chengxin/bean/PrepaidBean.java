/*
 * Two public String fields, type and pay_title, with no methods.
 */
package com.raltelix.chengxin.bean;

public class PrepaidBean {

    public String type;
    public String pay_title;
}
