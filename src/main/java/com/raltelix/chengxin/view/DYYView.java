/*
 * Seven success and failure pairs, each success given the reply JSON as a string. Some successes
 * also receive extra values: a name, a type, or, for JurisdictionInfoSuccess, a list position, a
 * permission type and a DYYBean.ListDTO row. No failure takes arguments.
 */
package com.raltelix.chengxin.view;

import com.raltelix.chengxin.bean.DYYBean;

public interface DYYView {
    void getOtherDetailsSuccess(String json);

    void getOtherDetailsFailed();

    void getTaOrderLogSuccess(String json, String name);

    void getTaOrderLogFailed();

    void badAgreeSuccess(String json);

    void badAgreeFailed();

    void confirmSignInSuccess(String json);

    void confirmSignInFailed();

    void showReasonToZpzSuccess(String json, String type);

    void showReasonToZpzFailed();

    void work_okSuccess(String json);

    void work_okFailed();

    void JurisdictionInfoSuccess(String json, int position, int permissionType, DYYBean.ListDTO dataD);

    void JurisdictionInfoFailed();
}
