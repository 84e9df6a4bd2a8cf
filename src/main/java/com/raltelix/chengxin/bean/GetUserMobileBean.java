/*
 * Two public String fields, mobile and show_mobile, held side by side with no logic.
 */
package com.raltelix.chengxin.bean;

public class GetUserMobileBean {

    public String mobile;
    public String show_mobile;
}
