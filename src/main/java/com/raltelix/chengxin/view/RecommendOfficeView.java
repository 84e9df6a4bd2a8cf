/*
 * Result callbacks for recommended offices: a String on success, nothing on failure.
 */
package com.raltelix.chengxin.view;

public interface RecommendOfficeView {
    void getRecommendOfficeSuccess(String msg);

    void getRecommendOfficeFailed();
}
