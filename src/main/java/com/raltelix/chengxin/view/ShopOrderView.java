/*
 * Callbacks for a shop order and its payment; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface ShopOrderView {
    void ShopOrderSuccess(String msg);

    void ShopOrderFailed();

    void Shoporder_paySuccess(String msg);

    void Shoporder_payFailed();
}
