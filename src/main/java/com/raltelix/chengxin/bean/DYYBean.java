/*
 * One record with scalar fields and a list of ListDTO per-person rows, all public and with no
 * logic.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class DYYBean {

    /**
     * id and pinfo_id are Integer rather than int, so they stay null when unset instead of reading
     * 0.
     */
    public Integer id;
    public String name;

    public String money;
    public String city;
    public String jb_start_time;
    public List<ListDTO> list;
    public Integer pinfo_id;
    public String work_time;
    public String day_text;
    public String dqd_num_word;
    public String yqd_num_word;
    public String ywc_num_word;

    /**
     * Every field of a row is a String, including id and user_id, unlike the outer Integer id.
     */
    public static class ListDTO {

        public String id;
        public String user_id;
        public String true_name;
        public String status_word_main;
        public String button_status;
        public String state;
        public String user_rongid;
        public String sex;
        public String avatar;
        public String mobile;
    }
}
