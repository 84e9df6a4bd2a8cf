/*
 * Plain data holder; all five fields, the is_ flags included, are Strings.
 */
package com.raltelix.chengxin.bean;

public class TimeLimtBean {

    public String time;
    public String is_show;
    public String position_hour;
    public String city;
    public String is_release_today;

}
