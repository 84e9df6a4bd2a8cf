/*
 * Seven public String fields; values such as commodity_money are kept as text and nothing here
 * parses them.
 */
package com.raltelix.chengxin.bean;

public class GoodListBean {

    public String goods_id;
    public String commodity_logo;
    public String commodity_integral;
    public String commodity_money;
    public String commodity_money_type;
    public String commodity_name;
    public String commodity_volume;
}
