/*
 * Serializable data holder whose money fields are Strings, so arithmetic needs parsing first.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;

/**
 *  加班费
 */
public class WorkOvertimePayBean implements Serializable {

    public String gz_money;
    public String pay_money;
    public String order_id;
    public String bx_money;
    public String content;


}
