/*
 * Callbacks for listing and deleting operating entries; successes carry a String, failures
 * nothing.
 */
package com.raltelix.chengxin.view;

public interface MyOperatingView {
    void getMyOperatingSuccess(String msg);

    void getMyOperatingFailed();

    void deleteOperatingSuccess(String msg);

    void deleteOperatingFailed();
}
