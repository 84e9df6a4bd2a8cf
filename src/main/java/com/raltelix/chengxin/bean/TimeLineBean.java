/*
 * One step of an order timeline: a name, an amount text, a remark and the order state number.
 */
package com.raltelix.chengxin.bean;

public class TimeLineBean {
    private String name;
    private String money;
    private String remark;
    /**
     * Plain int; no meaning for its values is defined here.
     */
    private int order_state;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public int getOrder_state() {
        return order_state;
    }
}
