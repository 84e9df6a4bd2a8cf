package com.raltelix.chengxin.bean;

/**
 * Reply envelope {"code","msg","data"}. data is a list of encrypted pieces (see
 * RSAEncrypt.apiRequestDecrypt), an object or null, so it is kept untyped.
 */
public class CommonBean {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }
}
