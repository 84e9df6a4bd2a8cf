/*
 * Holds total_salary_money as text beside a list of rows, each made of six String fields; no total
 * is computed from the rows here.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class LiushuiBean{

    public String total_salary_money;
    public List<ListDTO> list;

    public static class ListDTO {

        public String id;
        public String name;
        public String work_time;
        public String create_time;
        public String actual_money_word;
        public String release_money_word;
    }
}
