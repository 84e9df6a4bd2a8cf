/*
 * Result callbacks for an article list: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface NewsView {
    void getArticleListSuccess(String msg);

    void getArticleListFailed();
}
