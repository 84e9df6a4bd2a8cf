/*
 * Pairs one UserInfoDTO with a list of ListDTO rows, each made of content, create_time and is_red
 * strings.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class JianZhiDonTaiBean {

    public UserInfoDTO user_info;
    public List<ListDTO> list;

    public static class UserInfoDTO {
        public String mobile;
        /**
         * user_id is the only non-String field; because it is Integer, it is null when unset.
         */
        public Integer user_id;
        public String avatar;
        public String true_name;
        public String qzz_rongtoken;
        public String user_rongid;
    }

    public static class ListDTO {
        public String content;
        public String create_time;
        public String is_red;
    }
}
