/*
 * Callbacks for a published list, deleting from it and a jurisdiction check; String successes and
 * bare failures.
 */
package com.raltelix.chengxin.view;

public interface RecruitmentView {
    void getPublishedListSuccess(String msg);

    void getPublishedListFailed();

    /**
     * Also carries an int position next to the message.
     */
    void deletePublishedListSuccess(String msg, int position);

    void deletePublishedListFailed();

    void JurisdictionInfoSuccess(String msg);

    void JurisdictionInfoFailed();
}
