/*
 * One outcome pair: the result string on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface HelpFeedbackVew {
    void helpFeedbackSuccess(String result);

    void helpFeedbackFailed();
}
