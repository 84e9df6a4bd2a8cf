/*
 * Result callbacks for a published-list request: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface PublishJobView {
    void publishedListSuccess(String msg);

    void publishedListFailed();
}
