/*
 * Callbacks for office detail, applying, jurisdiction info and following; String successes and
 * no-argument failures.
 */
package com.raltelix.chengxin.view;

public interface PartTimeDetailView {
    void getOfficeDetailSuccess(String msg);
    void getOfficeDetailFailed();
    void officeApplySuccess(String msg);
    void officeApplyFailed();

    void JurisdictionInfoSuccess(String msg);

    void JurisdictionInfoFailed();

    void followOperateSuccess(String msg);

    void followOperateFailed();
}
