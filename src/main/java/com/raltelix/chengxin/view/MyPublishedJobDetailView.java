/*
 * Callbacks for loading and deleting a published job; each success passes a String, each failure
 * nothing.
 */
package com.raltelix.chengxin.view;

public interface MyPublishedJobDetailView {
    void getMyPublishedJobDetailSuccess(String msg);

    void getMyPublishedJobDetailFailed();

    void deleteMyPublishedJobSuccess(String msg);

    void deleteMyPublishedJobFailed();
}
