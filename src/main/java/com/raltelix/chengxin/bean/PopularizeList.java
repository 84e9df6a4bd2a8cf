/*
 * Reply for a referral summary: three extension figures and a text, all as strings, plus the list
 * of invited users, each with a nickname, an avatar and a creation time.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class PopularizeList {
    private String extension_sy;
    private String extension_rs;
    private String extension_yxrs;
    private String extension_text;
    /**
     * Returned as stored, not copied, so a caller that changes the list changes this object; it is
     * null if never filled.
     */
    private List<ListBean> list;

    public String getExtension_sy() {
        return extension_sy;
    }

    public String getExtension_rs() {
        return extension_rs;
    }

    public String getExtension_yxrs() {
        return extension_yxrs;
    }

    public String getExtension_text() {
        return extension_text;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String avatar;
        private String create_time;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
