/*
 * Plain holder of five public String fields, each null until assigned.
 */
package com.raltelix.chengxin.bean;

public class AMBean {

    public String  put_id;
    public String put_name;
    public String put_phone;
    public String put_address_str;
    public String is_mo;
}
