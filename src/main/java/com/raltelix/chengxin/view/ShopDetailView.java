/*
 * Result callbacks for shop detail: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface ShopDetailView {
    void ShopDetailSuccess(String msg);

    void ShopDetailFailed();
}
