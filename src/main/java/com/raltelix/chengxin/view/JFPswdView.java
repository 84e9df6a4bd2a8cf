/*
 * One outcome pair: the result string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface JFPswdView {
    void JFPswdSuccess(String result);

    void JFPswdFailed();
}
