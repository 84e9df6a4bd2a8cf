/*
 * Overtime callbacks for member pay type, starting overtime and overtime time; each success passes
 * a String, each failure nothing.
 */
package com.raltelix.chengxin.view;

public interface WorkOvertimeView {
    void geiMemberPayTypeSuccess(String msg);

    void geiMemberPayTypeFailed();

    void initiateWorkOvertimeSuccess(String msg);

    void getWorkOvertimeTimeSuccess(String msg);

    void getWorkOvertimeTimeFailed();

    void initiateWorkOvertimeFailed();
}
