/*
 * Wraps a list of DataDTO entries with an int code and a msg string; each entry nests its own
 * PosInfoListDTO list.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class HomeIdexBean{

    /**
     * code is an int, so it reads 0 when unset, and a missing value looks the same as a zero code.
     */
    public int code;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO {
        /**
         * id and user_id are ints while the other scalar fields are Strings.
         */
        public int id;
        public String name;
        public int user_id;
        public String class_name;
        public String max_money;
        public String label_str;
        public String pub_user;
        public String pub_avatar;
        public String work_time_str;
        public String address;
        public String is_buy_bx;
        public String classify;
        public String address_info;
        public List<PosInfoListDTO> pos_info_list;
        public List<String> label_arr;
        public String province;
        public String city;
        public String area;
        /**
         * Declared inside DataDTO, so its full name is HomeIdexBean.DataDTO.PosInfoListDTO.
         */
        public static class PosInfoListDTO {

            public String id;
            public String day;
            public String work_time;
        }
    }
}
