/*
 * Hot-search callbacks, identical in shape to SearchView: a String success and a bare failure.
 */
package com.raltelix.chengxin.view;

public interface SearchVew {
    void hotSearchSuccess(String msg);

    void hotSearchFailed();
}
