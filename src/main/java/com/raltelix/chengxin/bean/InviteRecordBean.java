/*
 * One invitation row: ids, a state code, and text about the job and the person.
 */
package com.raltelix.chengxin.bean;

public class InviteRecordBean {
    private int id;
    private int positioninfo_id;
    /**
     * The only field with a setter, so the row's state can be updated in place.
     */
    private int state;
    /**
     * user_id is text here while id and positioninfo_id are ints.
     */
    private String user_id;
    private String name;
    /**
     * Money is text, so any sum or comparison needs parsing.
     */
    private String money;
    private String nickname;
    private String avatar;
    private String mobile;
    private String day_text;
    private String city;
    private String class_name;

    public int getId() {
        return id;
    }

    public int getPositioninfo_id() {
        return positioninfo_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUser_id() {
        return user_id;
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

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDay_text() {
        return day_text;
    }

    public String getCity() {
        return city;
    }

    public String getClass_name() {
        return class_name;
    }
}
