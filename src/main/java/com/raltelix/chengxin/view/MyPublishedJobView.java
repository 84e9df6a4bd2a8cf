/*
 * Callbacks for a published list and a work QR code request; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface MyPublishedJobView {
    void getPublishedListSuccess(String msg);

    void getPublishedListFailed();


    void Home_getWorkQrcodeSuccess(String msg);

    void Home_getWorkQrcodeFailed();
}
