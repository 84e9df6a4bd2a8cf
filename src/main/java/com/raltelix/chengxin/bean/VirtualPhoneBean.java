/*
 * Data holder with two private String fields behind getters and setters; each reads null until its
 * setter is called.
 */
package com.raltelix.chengxin.bean;

public class VirtualPhoneBean {

    private String endtime;
    private String secretNo;

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getSecretNo() {
        return secretNo;
    }

    public void setSecretNo(String secretNo) {
        this.secretNo = secretNo;
    }

}
