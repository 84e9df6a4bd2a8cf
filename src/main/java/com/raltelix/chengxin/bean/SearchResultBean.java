/*
 * Search hit for a job: name, city, class, top pay and publisher, plus the dated positions and
 * work-time slots on offer. The five public fields are read directly and the rest through getters.
 * Only the nested position type is Serializable; the outer class is not.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean {
    public String pub_avatar;
    public String work_time_str;
    public int is_buy_bx;
    /**
     * Label texts as sent; null when absent, so check before iterating.
     */
    public List<String> label_arr;
    public String address_info;
    private String name;
    private String city;
    private String class_name;
    private String max_money;
    private String pub_user;
    private List<PosInfoListBean> pos_info_list;
    private List<BmInfoListDTO> bm_info_list;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getMax_money() {
        return max_money;
    }

    public String getPub_user() {
        return pub_user;
    }

    public List<PosInfoListBean> getPos_info_list() {
        return pos_info_list;
    }

    public List<BmInfoListDTO> getBm_info_list() {
        return bm_info_list;
    }

    /**
     * Serializable, so one dated position can travel alone through an Intent or Bundle.
     */
    public static class PosInfoListBean implements Serializable {
        private int id;
        private String day;

        public int getId() {
            return id;
        }

        public String getDay() {
            return day;
        }
    }

    public static class BmInfoListDTO {
        public String id;
        public String work_time;
        /**
         * Selection state of a work-time slot; only setChoose changes it.
         */
        private boolean choose;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
