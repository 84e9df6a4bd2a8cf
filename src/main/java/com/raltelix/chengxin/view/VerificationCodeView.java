/*
 * Callbacks for user coupon info: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface VerificationCodeView {

    void Coupon_getUserCouponInfSouccess(String msg);
    void Coupon_getUserCouponInfoFailed();
}
