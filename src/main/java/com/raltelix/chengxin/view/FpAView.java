/*
 * One outcome pair: success gets the reply string, failure takes nothing.
 */
package com.raltelix.chengxin.view;

public interface FpAView {
    void FpASuccess(String str);

    void FpAFailed();
}
