/*
 * Result callbacks for the PTD request: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface PTDDetailView {
    void PTDSuccess(String msg);

    void PTDFailed();
}
