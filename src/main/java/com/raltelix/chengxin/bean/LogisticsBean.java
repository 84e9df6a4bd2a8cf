/*
 * Six public String fields plus a list of entries, each a time and word pair of Strings, kept in
 * list order.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class LogisticsBean {

    public String logistics_status_word;
    public String logistics_number;
    public String logistics_name;
    public String order_id;
    public String order_commodity_num;
    public String order_commodity_logo;
    public List<ListDTO> list;

    public static class ListDTO {

        public String time;
        public String word;
    }
}
