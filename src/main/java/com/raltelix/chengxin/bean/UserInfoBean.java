/*
 * User profile reduced to a nickname and an avatar, both read-only.
 */
package com.raltelix.chengxin.bean;

public class UserInfoBean {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
