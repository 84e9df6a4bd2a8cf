/*
 * Result callbacks for a goods list: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface SearchShopListView {
    void GoodsListSuccess(String msg);

    void GoodsListFailed();
}
