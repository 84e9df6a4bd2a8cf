/*
 * Pairs an adcode with a short city name, both kept as text.
 */
package com.raltelix.chengxin.bean;

public class CityBean {
    private String adcode;
    private String shortname;

    public String getAdcode() {
        return adcode;
    }

    public String getShortname() {
        return shortname;
    }
}
