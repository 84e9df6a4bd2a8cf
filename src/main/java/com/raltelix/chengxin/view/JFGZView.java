/*
 * One outcome pair: the result string on success, no arguments on failure.
 */
package com.raltelix.chengxin.view;

public interface JFGZView {
    void JFGZSuccess(String result);

    void JFGZFailed();
}
