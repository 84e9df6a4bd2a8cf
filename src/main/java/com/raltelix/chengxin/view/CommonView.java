/*
 * One generic outcome pair: the reply string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface CommonView {
    void getRequestSuccess(String string);

    void getRequestFailed();
}
