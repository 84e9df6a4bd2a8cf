/*
 * Result callbacks for choosing an identity: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface SelectIdentityView {
    void selectIdentitySuccess(String msg);

    void selectIdentityFailed();
}
