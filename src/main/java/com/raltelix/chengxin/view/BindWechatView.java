/*
 * Two outcome pairs; bindWechatSuccess and getCode receive the reply string, the failures nothing.
 */
package com.raltelix.chengxin.view;

public interface BindWechatView {
    void bindWechatSuccess(String response);

    void bindWechatFailed();

    void getCode(String response);

    void getCodeFailed();
}
