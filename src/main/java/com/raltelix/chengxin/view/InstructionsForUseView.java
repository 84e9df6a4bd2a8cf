/*
 * One outcome pair: the coupon list string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface InstructionsForUseView {
    void Coupon_getCouponListSuccess(String resultString);

    void Coupon_getCouponListFailed();
}
