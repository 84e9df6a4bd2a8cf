/*
 * Six public String fields, including id and user_id, held as text with no logic.
 */
package com.raltelix.chengxin.bean;

public class JFMXBean {

    public String type;
    public String id;
    public String number;
    public String content;
    public String user_id;
    public String add_time;
}
