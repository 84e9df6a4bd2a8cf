/*
 * Two public String fields, type_id and name, with no methods.
 */
package com.raltelix.chengxin.bean;

public class ShopListBean {
    public String type_id;
    public String name;
}
