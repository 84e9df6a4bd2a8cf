/*
 * Account info with an openid and a nickname, both read-only.
 */
package com.raltelix.chengxin.bean;

public class WXInfo {
    private String openid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
