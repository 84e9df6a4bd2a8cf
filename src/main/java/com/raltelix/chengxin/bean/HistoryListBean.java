/*
 * Serializable record of place data with text fields, three string lists and a nested label list.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class HistoryListBean implements Serializable {
    public String id;
    public String name;
    public String lat;
    public String lng;
    public String address_str;
    public String address;
    public String province;
    public String city;
    public String area;
    public String ad_code;
    public String classify;
    public String classify_name;
    public String link_tel;
    public String if_recruit;
    public List<String> position_img;
    public List<String> remark_list;
    public List<LabelArrDTO> label_arr;
    public String name_word;
    public String work_time_str;

    /**
     * Must also implement Serializable, because label_arr entries are written along with the outer
     * object.
     */
    public static class LabelArrDTO implements Serializable {

        public String label_id;
        public String label_name;
    }
}
