/*
 * Result callbacks for the MyIntergral request: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface MyIntergralView {
    void MyIntergralSuccess(String msg);

    void MyIntergralFailed();
}
