/*
 * Declares an Integer id and four Strings that ParTimeRordDetailBean also has, plus a ListDTO list
 * whose rows have the same three fields but are a separate type.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class PartTimeRordDetailsBean {

    public Integer id;
    public String day;
    public String money;
    public String name;
    public String city;
    public List<ListDTO> list;

    public static class ListDTO {

        public String content;
        public String create_time;
        public String is_red;
    }
}
