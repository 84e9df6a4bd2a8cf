/*
 * Callbacks for listing and cancelling favorites; each success gets a String and each failure
 * nothing.
 */
package com.raltelix.chengxin.view;

public interface MyFavoriteVew {
    void getMyFavoriteSuccess(String msg);

    void getMyFavoriteFailed();

    void cancelFavoriteSuccess(String msg);

    void cancelFavoriteFailed();

}
