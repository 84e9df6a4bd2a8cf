/*
 * Carries three address strings that are set through the constructor.
 */
package com.raltelix.chengxin.bean;

public class MessageEventArea {
    public String address_province;
    public String address_city;
    public String address_area;

    /**
     * Assigns the arguments as given, with no null check; the public fields can still be changed
     * afterwards.
     */
    public MessageEventArea(String address_province, String address_city, String address_area) {
        this.address_province = address_province;
        this.address_city = address_city;
        this.address_area = address_area;
    }
}
