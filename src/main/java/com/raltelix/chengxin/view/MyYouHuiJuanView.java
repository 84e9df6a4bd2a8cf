/*
 * Callbacks for a user coupon list; the success parameter is named data.
 */
package com.raltelix.chengxin.view;

public interface MyYouHuiJuanView {
    void Coupon_userCouponListSuccess(String data);
    void Coupon_userCouponListFailed();
}
