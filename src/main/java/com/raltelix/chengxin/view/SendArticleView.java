/*
 * Callbacks for loading an article, sending it and sending an edit; String successes and bare
 * failures.
 */
package com.raltelix.chengxin.view;

public interface SendArticleView {
    void getArticleDetailSuccess(String msg);

    void getArticleDetailFailed();

    void sendSuccess(String msg);

    void sendFailed();

    void editSendSuccess(String msg);

    void editSendFailed();
}
