/*
 * Flat record of two int ids and twenty public String fields, with no methods.
 */
package com.raltelix.chengxin.bean;

public class MyPublishedJobBean {

    /**
     * id and pinfo_id are ints that read 0 when unset, while num and every *_num field are
     * Strings.
     */
    public int id;
    public int pinfo_id;
    public String classify;
    public String city;
    public String name;
    public String money;
    public String num;
    public String class_name;
    public String enroll;
    public String lq_bm_button;
    public String  is_bmnum;
    public String is_red_ts;
    public String is_red_word;
    public String gzwc_num;
    public String ysy_num;
    public String dqr_num;
    public String dqrwc_num;
    public String dqd_num;
    public String yqd_num;
    public String ck_button;
    public String work_time;
    public String day_text;
}
