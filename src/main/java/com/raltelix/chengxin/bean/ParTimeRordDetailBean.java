/*
 * Record of mixed Integer and String fields plus a list of rows made of content, create_time and
 * is_red strings.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class ParTimeRordDetailBean {

    /**
     * id and user_id are Integer, so both are null when unset; the other scalars are Strings.
     */
    public Integer id;
    public Integer user_id;
    public String city;
    public String day;
    public String user_rongid;
    public String state;
    public String status_word_main;
    public String button_status;
    public String money;
    public String nickname;
    public String avatar;
    public String name;
    public List<ListDTO> list;

    public static class ListDTO {

        public String content;
        public String create_time;
        public String is_red;
    }
}
