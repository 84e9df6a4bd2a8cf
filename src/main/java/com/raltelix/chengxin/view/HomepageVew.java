/*
 * Three outcome pairs: top data, subscribe and delete-subscribe. Successes receive the reply
 * string and failures take nothing.
 */
package com.raltelix.chengxin.view;

public interface HomepageVew {
    void getHomepageTop(String msg);

    void getHomepageTopFailed();

    void subscribeLableSuccess(String msg);

    void subscribeLableFailed();

    void deleteSubscribeLableSuccess(String msg);

    void deleteSubscribeLableFailed();
}
