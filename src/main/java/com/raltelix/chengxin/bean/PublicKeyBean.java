/*
 * Reply envelope of a code, a message and a data part, where the data holds a public key text and
 * a device id.
 */
package com.raltelix.chengxin.bean;

public class PublicKeyBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when data was never filled, so check it before reading pubkey or device_id.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pubkey;
        private String device_id;

        public String getPubkey() {
            return pubkey;
        }

        public String getDevice_id() {
            return device_id;
        }
    }
}
