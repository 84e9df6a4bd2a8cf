/*
 * One applicant row with ids, a state code and profile text; Serializable, so it can be placed in
 * an Intent extra or Bundle.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;

public class ApplyedListBean implements Serializable {
    /**
     * Public and writable, unlike the other fields, which are read only through getters.
     */
    public int order_id;
    private int id;
    private int user_id;
    private int state;
    private String nickname;
    private String avatar;
    /**
     * Age and counts such as shuangyue_num and enroll_num are text, so numeric use needs parsing.
     */
    private String age;
    private String sex;
    private String mobile;
    private String shuangyue_num;
    private String enroll_num;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getState() {
        return state;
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

    public String getMobile() {
        return mobile;
    }

    public String getShuangyue_num() {
        return shuangyue_num;
    }

    public String getEnroll_num() {
        return enroll_num;
    }
}
