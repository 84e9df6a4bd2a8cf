/*
 * Callbacks for listing and deleting reserve talents; a String on each success, nothing on
 * failure.
 */
package com.raltelix.chengxin.view;

public interface ReserveTalentsView {
    void getReserveTalentsListSuccess(String msg);
    void getReserveTalentsListFailed();
    void deleteReserveTalentsSuccess(String msg);
    void deleteReserveTalentsFailed();
}
