/*
 * Result callbacks for an insurance-policy request: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface MyInsurancePolicyView {
    void getMyInsurancePolicySuccess(String msg);

    void getMyInsurancePolicyFailed();

}
