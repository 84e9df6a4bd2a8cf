/*
 * Four success and failure pairs, one per request; every success receives the reply string, every
 * failure takes no arguments.
 */
package com.raltelix.chengxin.view;

public interface EditAddressView {
    void EditAddressSuccess(String string);

    void EditAddressFailed();

    void Shop_getAddressInfoSuccess(String string);

    void Shop_getAddressInfoFailed();

    void Shop_editShopAddressSuccess(String string);

    void Shop_editShopAddressFailed();

    void Shop_delShopSuccess(String string);

    void Shop_delShopFailed();
}
