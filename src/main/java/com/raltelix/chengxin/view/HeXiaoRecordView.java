/*
 * A list outcome pair, plus one further success callback with no failure counterpart.
 */
package com.raltelix.chengxin.view;

public interface HeXiaoRecordView {
    void Coupon_getWriteOffListSuccess(String response);

    void Coupon_getWriteOffListFailed();

    void Coupon_confirmWriteOffNumberSuccess(String response);
}
