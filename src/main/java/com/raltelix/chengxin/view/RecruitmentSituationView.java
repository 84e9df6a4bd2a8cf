/*
 * Callbacks for a recruitment-situation list plus give-op-work, admit and give-up actions; each
 * success gets a String, each failure nothing.
 */
package com.raltelix.chengxin.view;

public interface RecruitmentSituationView {
    void getRecruitmentSituationListSuccess(String msg);

    void getRecruitmentSituationListFailed();

    void Tiqian_zpzGiveOpWorkSuccess(String msg);

    void Tiqian_zpzGiveOpWorkFailed();

    void admitSuccess(String msg);

    void admitFailed();

    void giveUpSuccess(String msg);

    void giveUpFailed();
}
