/*
 * Result callbacks for a my-info request; success passes a String, failure passes nothing.
 */
package com.raltelix.chengxin.view;

public interface MainVew {
    void getMyInfoSuccess(String msg);

    void getMyInfoFailed();
}
