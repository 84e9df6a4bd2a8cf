/*
 * Result callbacks for a shop list: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface ShoplistView {
    void shoplistViewSuccess(String msg);

    void shoplistViewFailed();
}
