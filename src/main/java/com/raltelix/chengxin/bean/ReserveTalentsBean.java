/*
 * Person in a reserve list: id, nickname, avatar, age and sex, as received.
 */
package com.raltelix.chengxin.bean;

public class ReserveTalentsBean {
    private int id;
    private String nickname;
    private String avatar;
    private String age;
    private String sex;
    /**
     * Local selection flag and the only field with a setter; lists toggle it to mark chosen
     * people.
     */
    private boolean selected;

    public int getId() {
        return id;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
