/*
 * Repeats the seven scalar fields that GoodListBean declares, then adds two nested lists: image
 * entries made of type and url, and ListDTO blocks.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class GoodsDetailsBean {

    public String goods_id;
    public String commodity_logo;
    public String commodity_integral;
    public String commodity_money;
    public String commodity_money_type;
    public String commodity_name;
    public String commodity_volume;
    public List<CommodityImgArrDTO> commodity_img_arr;
    public List<ListDTO> list;

    public static class CommodityImgArrDTO {

        public String type;
        public String url;
    }

    /**
     * Each block can carry characters_info text and two string lists; nothing here ties is_show or
     * type to which of them is filled.
     */
    public static class ListDTO {

        public String word;
        public String type;
        public String is_show;
        public String characters_info;
        public List<String> img_info;
        public List<String> illustrate_info;
    }
}
