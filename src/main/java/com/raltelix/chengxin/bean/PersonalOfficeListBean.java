/*
 * Eight private fields, each exposed through a getter and a setter that pass the value through
 * unchanged.
 */
package com.raltelix.chengxin.bean;

public class PersonalOfficeListBean {

    /**
     * id and positioninfo_id are ints that default to 0, while position_id is a String, so the two
     * ids differ in type.
     */
    private int id;
    private int positioninfo_id;
    private String position_id;
    private String work_time;
    private String name;
    private String class_name;
    private String city;
    private String day_text;

    /**
     * day_text's accessors come before those of id; their order in the class has no effect on
     * behaviour.
     */
    public String getDay_text() {
        return day_text;
    }

    public void setDay_text(String day_text) {
        this.day_text = day_text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPositioninfo_id() {
        return positioninfo_id;
    }

    /**
     * Each setter stores its argument as given, with no range, null or format check.
     */
    public void setPositioninfo_id(int positioninfo_id) {
        this.positioninfo_id = positioninfo_id;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
