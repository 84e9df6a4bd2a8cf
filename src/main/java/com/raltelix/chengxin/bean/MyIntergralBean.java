/*
 * Five public String fields and no methods, each null until set.
 */
package com.raltelix.chengxin.bean;

public class MyIntergralBean {

    public String user_id;
    public String avatar;
    public String nickname;
    public String mobile;
    public String kf_phone;
}
