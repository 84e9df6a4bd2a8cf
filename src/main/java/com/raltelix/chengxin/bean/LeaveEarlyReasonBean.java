/*
 * Holds one remark text, null when never set.
 */
package com.raltelix.chengxin.bean;

public class LeaveEarlyReasonBean {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
