/*
 * Six public String fields and no methods; each one defaults to null.
 */
package com.raltelix.chengxin.bean;

public class GetUserWBean {

    public String is_wx;
    public String wx_truename;
    public String is_ali;
    public String ali_truename;
    public String ali_account;
    public String wx_openid;
}
