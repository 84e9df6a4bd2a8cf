/*
 * One followed user: id, nickname and avatar, all text and read-only.
 */
package com.raltelix.chengxin.bean;

public class MyFollowBean {
    private String user_id;
    private String nickname;
    private String avatar;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
