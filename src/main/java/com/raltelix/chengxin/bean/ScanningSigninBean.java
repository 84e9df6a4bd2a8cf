/*
 * Eight public String fields and no methods, signin_time and is_page among them, all null until
 * set.
 */
package com.raltelix.chengxin.bean;

public class ScanningSigninBean {

    public String work_name;
    public String work_time;
    public String zpz_name;
    public String zpz_mobile;
    public String zpz_avatar;
    public String word;
    public String signin_time;
    public String is_page;
}
