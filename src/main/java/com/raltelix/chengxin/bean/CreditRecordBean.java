/*
 * One person's credit page: profile text, a bad_agree_num count, and a list of entries in ListBean
 * form.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class CreditRecordBean {
    private String nickname;
    private String avatar;
    private String age;
    private String sex;
    /**
     * Kept as text, so comparing it with a number needs parsing first.
     */
    private String bad_agree_num;
    /**
     * Null, not empty, when never set.
     */
    private List<ListBean> list;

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

    public String getBad_agree_num() {
        return bad_agree_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each entry gives a name, money, nickname, day text, city and class name, all as text.
     */
    public static class ListBean {
        private String name;
        private String money;
        private String nickname;
        private String day_text;
        private String city;
        private String class_name;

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

        public String getCity() {
            return city;
        }

        public String getClass_name() {
            return class_name;
        }
    }
}
