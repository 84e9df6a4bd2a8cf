/*
 * Callbacks for a one-key user list and the one-key action; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface TypeListView {
    void getOnekeyUserListSuccess(String msg);

    void getOnekeyUserListFailed();

    void onekeySuccess(String msg);

    void onekeyFailed();
}
