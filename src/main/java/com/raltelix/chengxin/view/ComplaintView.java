/*
 * One outcome pair: success receives the reply string, failure receives nothing.
 */
package com.raltelix.chengxin.view;

public interface ComplaintView {
    void complaintSuccess(String string);

    void complaintFailed();
}
