/*
 * Six public String fields, the same names that ShowAdvanceOverBean and ShowLeaveEarlyBean
 * declare, in a different order.
 */
package com.raltelix.chengxin.bean;

public class SeeAGZBean {
    public String reason;
    public String work_time;
    public String old_money;
    public String true_get_money;
    public String content;
    public String is_button;

}
