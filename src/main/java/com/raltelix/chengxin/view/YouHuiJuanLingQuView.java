/*
 * Coupon callbacks for listing coupons and receiving one; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface YouHuiJuanLingQuView {
    void Coupon_getCouponListSuccess(String msg);
    void Coupon_getCouponListFailed();

    void Coupon_receiveCouponSuccess(String msg);
    void Coupon_receiveCouponFailed();
}
