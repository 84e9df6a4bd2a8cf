/*
 * Two outcome pairs, code request and phone binding; successes carry the reply string.
 */
package com.raltelix.chengxin.view;

public interface BindPhoneView {
    void getCodeSuccess(String str);

    void getCodeFailed();

    void Thirdpartylogin_wxAndIosBindPhoneSuccess(String str);

    void Thirdpartylogin_wxAndIosBindPhoneFailed();
}
