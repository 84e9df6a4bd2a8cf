/*
 * Result callbacks for a personal office list: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface PersonalOfficeListView {
    void getPersonalOfficeListSuccess(String msg);

    void getPersonalOfficeListFailed();
}
