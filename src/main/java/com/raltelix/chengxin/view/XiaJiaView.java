/*
 * Callbacks for other details and deleting a publication; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface XiaJiaView {
    void getOtherDetailsSuccess(String msg);

    void getOtherDetailsFailed();

    void delPubSuccess(String msg);

    void delPubFailed();
}
