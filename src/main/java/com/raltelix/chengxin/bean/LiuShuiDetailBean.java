/*
 * One record with text fields and two nested lists: ListDTO word/content pairs, and per-person
 * rows that each carry their own word_list.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class LiuShuiDetailBean {

    public String id;
    public String type_word;
    public String work_word;
    /**
     * All six *_money values are Strings, so any sum or comparison has to parse them first.
     */
    public String gz_money;
    public String jbgz_money;
    public String fw_money;
    public String jbfw_money;
    public String yzf_money;
    public String sjyr_money;
    public String create_time;
    public List<ListDTO> list;
    public List<ListPersonnelDTO> list_personnel;

    public static class ListDTO {

        public String word;
        public String content;
    }

    /**
     * Each ListPersonnelDTO has its own money string and word_list, kept apart from the outer
     * *_money fields.
     */
    public static class ListPersonnelDTO {

        public String qzz_name;
        public String order_id;
        public String qd_time;
        public String over_time;
        public String state_word;
        public String money;
        public List<String> word_list;
    }
}
