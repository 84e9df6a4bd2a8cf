/*
 * Same six String fields as ShowAdvanceOverBean but declared separately, so neither type converts
 * to the other.
 */
package com.raltelix.chengxin.bean;

public class ShowLeaveEarlyBean {
    public String old_money;
    public String true_get_money;
    public String work_time;
    public String content;
    public String reason;
    public String is_button;
}
