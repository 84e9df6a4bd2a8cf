/*
 * Result callbacks for fetching all messages; success passes a String, failure nothing.
 */
package com.raltelix.chengxin.view;

public interface MessageView {
    void getAllMessageSuccess(String msg);

    void getAllMessageFailed();
}
