/*
 * Detail of one part-time posting: job text, location with lat and lng, images, the poster's ids
 * and contact, and int counts and flags. Only follow has a setter, so it can be updated in place.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class PartTimeDetailBean {
    /**
     * Public with no getter, unlike every other field.
     */
    public String day;
    private String name;
    private String money;
    private String num;
    private String class_name;
    private String work_time;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * lat and lng are text, so numeric use needs parsing.
     */
    private String lat;
    private String lng;
    private String remark;
    /**
     * Returned as held; null, not empty, when never set.
     */
    private List<String> position_img_arr;
    private String user_id;
    private String user_name;
    private String user_rongid;
    private String avatar;
    private String mobile;
    /**
     * Int flag that defaults to 0 when never set; setFollow changes it in place.
     */
    private int follow;
    /**
     * is_ljbm is text while follow and enroll are ints, so each is compared by its own type.
     */
    private String is_ljbm;
    private String word_name;
    /**
     * sign_up_num and enroll default to 0 when never set.
     */
    private int sign_up_num;
    private int enroll;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getNum() {
        return num;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getPosition_img_arr() {
        return position_img_arr;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_rongid() {
        return user_rongid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getIs_ljbm() {
        return is_ljbm;
    }

    public String getWord_name() {
        return word_name;
    }

    public int getSign_up_num() {
        return sign_up_num;
    }

    public int getEnroll() {
        return enroll;
    }
}
