/*
 * Category option: the code in classify and its display name in classify_name.
 */
package com.raltelix.chengxin.bean;

public class TalentMarketSortBean {
    private String classify;
    private String classify_name;

    public String getClassify() {
        return classify;
    }

    public String getClassify_name() {
        return classify_name;
    }
}
