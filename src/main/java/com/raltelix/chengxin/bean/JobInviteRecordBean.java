/*
 * One invitation row with job and person text plus an int state; all fields are read-only through
 * getters.
 */
package com.raltelix.chengxin.bean;

public class JobInviteRecordBean {
    private String name;
    private String day_text;
    private String nickname;
    private String avatar;
    /**
     * Age is text, so numeric comparison needs parsing.
     */
    private String age;
    private String sex;
    private String classify_name;
    private String city;
    private String shuangyue;
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int state;

    public String getName() {
        return name;
    }

    public String getDay_text() {
        return day_text;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getCity() {
        return city;
    }

    public String getShuangyue() {
        return shuangyue;
    }

    public int getState() {
        return state;
    }
}
