/*
 * One outcome pair: the detail string on success, no arguments on failure.
 */
package com.raltelix.chengxin.view;

public interface JiFenMXView {
    void JiFenMXSuccess(String result);

    void JiFenMXFailed();
}
