/*
 * The user's own profile and account details; Serializable, so it can be passed in an Intent extra
 * or Bundle. Most values are text, with if_auth and invite_num as ints.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;

public class MyInfoBean implements Serializable {
    /**
     * Public with no getter, unlike every other field.
     */
    public String money_balance;
    private String id;
    private String nickname;
    private String true_name;
    private String avatar;
    private String age;
    private String sex;
    private String mobile;
    /**
     * As an int it reads 0 when never set, the same as an explicit 0.
     */
    private int if_auth;
    private int invite_num;
    private String linkus;
    private String insurance;
    private String onoff;
    private String complaint;
    private String extend;
    /**
     * Payout details for two channels, each an account field plus a name; any of them is null when
     * never set.
     */
    private String wx_openid;
    private String wx_turename;
    private String ali_account;
    private String ali_truename;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTrue_name() {
        return true_name;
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

    public int getIf_auth() {
        return if_auth;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public String getLinkus() {
        return linkus;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getOnoff() {
        return onoff;
    }

    public String getComplaint() {
        return complaint;
    }

    public String getExtend() {
        return extend;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public String getWx_turename() {
        return wx_turename;
    }

    public String getAli_account() {
        return ali_account;
    }

    public String getAli_truename() {
        return ali_truename;
    }
}
