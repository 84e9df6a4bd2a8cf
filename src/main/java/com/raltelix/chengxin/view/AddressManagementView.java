/*
 * Pairs a success callback, given the reply text, with an argument-less failure callback.
 */
package com.raltelix.chengxin.view;

public interface AddressManagementView {
    void AddressManagemenSuccess(String str);

    void AddressManagemenFailed();
}
