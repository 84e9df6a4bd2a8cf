/*
 * Three public String fields, is_set_up among them, with no methods.
 */
package com.raltelix.chengxin.bean;

public class PassWordBean {

    public String is_set_up;
    public String user_id;
    public String mobile;
}
