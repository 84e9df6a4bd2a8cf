package com.raltelix.chengxin.bean;

public class CommentResult {
    private int code;
    private String msg;
    /** A text, or the encrypted pieces of replies that other screens read as CommonBean. */
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data == null ? null : data.toString();
    }
}
