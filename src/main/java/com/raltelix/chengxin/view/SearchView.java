/*
 * Hot-search callbacks: a String on success and no arguments on failure.
 */
package com.raltelix.chengxin.view;

public interface SearchView {
    void hotSearchSuccess(String msg);

    void hotSearchFailed();
}
