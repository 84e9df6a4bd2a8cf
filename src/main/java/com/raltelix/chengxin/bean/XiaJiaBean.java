/*
 * Data holder with a list of nested ListDTO entries; the list stays null until something assigns
 * it.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class XiaJiaBean {
    public String day_text;
    public String money;
    public String name;
    public String city;
    /**
     * id and pinfo_id are boxed Integers, so they can be null, and unboxing a null throws.
     */
    public Integer id;
    public String work_time;
    public String ybm_num;
    public String yfq_num;
    public String sjlu_num;
    public String is_xiajia;
    public Integer pinfo_id;

    public List<ListDTO> list;

    public static class ListDTO {
        public String content;
        public String create_time;
        public String is_red;

    }
}
