/*
 * Six public String fields, the same set as SeeAGZBean, which PTREvevBus carries beside it.
 */
package com.raltelix.chengxin.bean;

public class ShowAdvanceOverBean {
    public String old_money;
    public String true_get_money;
    public String work_time;
    public String is_button;
    public String content;
    public String reason;
}
