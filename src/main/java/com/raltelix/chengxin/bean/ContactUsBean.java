/*
 * Same code, msg and data shape as CommonBean, but with data typed as DataBean so its fields are
 * read directly.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class ContactUsBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String explain;
        /**
         * Both lists are returned as held; either is null when never set.
         */
        private List<String> wx_code;
        private List<String> online;

        public String getExplain() {
            return explain;
        }

        public List<String> getWx_code() {
            return wx_code;
        }

        public List<String> getOnline() {
            return online;
        }
    }
}
