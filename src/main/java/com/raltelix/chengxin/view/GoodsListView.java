/*
 * One outcome pair: the list string on success, no arguments on failure.
 */
package com.raltelix.chengxin.view;

public interface GoodsListView {
    void GoodsListSuccess(String s);

    void GoodsListFailed();
}
