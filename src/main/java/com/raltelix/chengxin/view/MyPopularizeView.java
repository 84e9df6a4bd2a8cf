/*
 * Callbacks for a popularize list and its info; String successes and no-argument failures.
 */
package com.raltelix.chengxin.view;

public interface MyPopularizeView {
    void getMyPopularizeSuccess(String msg);
    void getMyPopularizeFailed();
    void getMyPopularizeInfoSuccess(String msg);
    void getMyPopularizeInfoFailed();
}
