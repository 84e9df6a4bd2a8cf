/*
 * Serializable holder of one invite code, read through its single getter.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;

public class PopularizeInfoBean implements Serializable {
    private String invite_code;

    public String getInvite_code() {
        return invite_code;
    }
}
