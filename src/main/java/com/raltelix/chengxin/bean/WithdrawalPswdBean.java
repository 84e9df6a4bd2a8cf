/*
 * The is_ flags are Strings, not booleans, so callers compare text values.
 */
package com.raltelix.chengxin.bean;

/**
 * @Description 是否设置提现密码，是否建立微信的账号
 */
public class WithdrawalPswdBean {

    public String is_withdrawal_password;
    public String is_wx;
    public String is_ali;
    public String wx_truename;
    public String wx_openid;

}
