/*
 * Three outcome pairs, each success given the reply data as a string and each failure nothing.
 */
package com.raltelix.chengxin.view;

public interface EDAView {
    void showReasonToZpzSuccess(String data);

    void showReasonToZpzFailed();

    void agreeLeaveEarlySuccess(String data);

    void agreeLeaveEarlyFailed();

    void disagreeLeaveEarlySuccess(String data);

    void disagreeLeaveEarlyFailed();
}
