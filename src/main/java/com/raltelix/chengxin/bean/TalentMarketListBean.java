/*
 * Serializable profile of a person in the talent market: identity, age and sex, cities, category,
 * free-time text, remark and mobile, plus two status texts.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;

public class TalentMarketListBean implements Serializable {
    /**
     * Numeric here, while PartTimeRecordBean carries user_id as text.
     */
    private int user_id;
    private String nickname;
    private String avatar;
    private String age;
    private String sex;
    private String city;
    private String city_code;
    private String want_city;
    private String classify;
    private String classify_name;
    /**
     * Display text, not a date; nothing here parses it.
     */
    private String empty_time_text;
    private String remark;
    /**
     * Kept as received; this class neither masks nor checks it.
     */
    private String mobile;
    private String shuangyue;
    /**
     * Text, not a boolean; nothing here parses it, so callers compare its exact value.
     */
    private String is_button;

    public int getUser_id() {
        return user_id;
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

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getWant_city() {
        return want_city;
    }

    public String getClassify() {
        return classify;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getEmpty_time_text() {
        return empty_time_text;
    }

    public String getRemark() {
        return remark;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShuangyue() {
        return shuangyue;
    }

    public String getIs_button() {
        return is_button;
    }
}
