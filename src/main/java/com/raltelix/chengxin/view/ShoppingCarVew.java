/*
 * Shopping-cart callbacks for the current and failed-item lists and for add, delete and reduce;
 * every failure takes no arguments.
 */
package com.raltelix.chengxin.view;

public interface ShoppingCarVew {
    void getShoppingCarSuccess(String msg);

    void getShoppingCarFailed();

    void getFailureShoppingCarSuccess(String msg);

    void getFailureShoppingCarFailed();

    /**
     * Hands back a String id and an int p instead of a message, as reduce does too.
     */
    void shoppingCarAdd(String id, int p);

    void shoppingCarAddFailed();

    void shoppingCarDelete(String id);

    void shoppingCarDeleteFailed();

    void shoppingCarReduce(String id, int p);

    void shoppingCarReduceFailed();
}
