/*
 * Read-only record of one part-time job entry: the job, its pay, schedule, place, status texts and
 * the other party's contact and avatar. It has no setters or constructor, so its fields are filled
 * only by writing them directly, as a reflective JSON mapper does. Renaming a field changes what
 * such a mapper looks for.
 */
package com.raltelix.chengxin.bean;

public class PartTimeRecordBean {
    private int id;
    /**
     * Numeric, unlike user_id, which is text; convert one of them before comparing the two.
     */
    private int positioninfo_id;
    private String name;
    /**
     * Amount kept as text; nothing here parses it or checks its format.
     */
    private String money;
    private String nickname;
    private String day_text;
    private String work_time;
    private String city;
    private String class_name;
    private String status_word_main;
    private String status_word_vice;
    private String distance_start;
    private String button_status;
    private String colour_status;
    private String mobile;
    private String user_id;
    private String avatar;

    public int getId() {
        return id;
    }

    public int getPositioninfo_id() {
        return positioninfo_id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDay_text() {
        return day_text;
    }

    public String getWork_time() {
        return work_time;
    }

    public String getCity() {
        return city;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getStatus_word_main() {
        return status_word_main;
    }

    public String getStatus_word_vice() {
        return status_word_vice;
    }

    public String getDistance_start() {
        return distance_start;
    }

    public String getButton_status() {
        return button_status;
    }

    public String getColour_status() {
        return colour_status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }
}
