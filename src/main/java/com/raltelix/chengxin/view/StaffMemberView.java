/*
 * Callbacks for a working-people list and one-key reserve; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface StaffMemberView {
    void getWorkingPeopleSuccess(String msg);

    void getWorkingPeopleFailed();

    void oneKeyReserveFailed();

    void oneKeyReserveSuccess(String msg);
}
