/*
 * Ten success and failure pairs, and no failure takes arguments. Six successes also receive a list
 * position with the reply string: sign-in, complete, break, reserve, overtime-complete and problem
 * order. The list success and the three one-key successes get only the reply.
 */
package com.raltelix.chengxin.view;

public interface JobManageView {
    void getWorkingPeopleSuccess(String response);

    void getWorkingPeopleFailed();

    void confirmSignInSuccess(String response, int position);

    void confirmSignInFailed();

    void confirmCompleteSuccess(String response, int position);

    void confirmCompleteFailed();

    void breakAnAppointmentSuccess(String response, int position);

    void breakAnAppointmentFailed();

    void reserveTalentSuccess(String response, int position);

    void reserveTalentFailed();

    void confirmWorkOverTimeCompletedSuccess(String response, int position);

    void confirmWorkOverTimeCompletedFailed();

    void oneKeySignInSuccess(String response);

    void oneKeySignInFailed();

    void oneKeyCompleteSuccess(String response);

    void oneKeyCompleteFailed();

    void oneKeyReserveSuccess(String response);

    void oneKeyReserveFailed();

    void problemOrderSuccess(String response, int position);

    void problemOrderFailed();
}
