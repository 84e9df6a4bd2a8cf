/*
 * Result callbacks for ResetJFPswd: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface ResetJFPswdView {
    void ResetJFPswdSuccess(String msg);

    void ResetJFPswdFailed();
}
