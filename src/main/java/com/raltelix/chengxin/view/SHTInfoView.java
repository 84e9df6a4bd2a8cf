/*
 * Result callbacks for SHTInfo: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface SHTInfoView {
    void SHTInfoSuccess(String msg);

    void SHTInfoFailed();
}
