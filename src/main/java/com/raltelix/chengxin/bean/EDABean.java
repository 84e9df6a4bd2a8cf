/*
 * Four public String fields that only hold values; nothing is validated or derived.
 */
package com.raltelix.chengxin.bean;

public class EDABean {

    public String new_money;
    public String old_money;
    public String time;
    public String content;
}
