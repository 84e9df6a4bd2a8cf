/*
 * Request callbacks for the splash view: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface SplashView {
    void getRequestSuccess(String msg);

    void getRequestFailed();

}
