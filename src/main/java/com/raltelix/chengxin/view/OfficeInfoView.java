/*
 * Result callbacks for submitting office info: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface OfficeInfoView {
    void inputOfficeInfoSuccess(String msg);

    void inputOfficeInfoFailed();
}
