/*
 * Callbacks for a talents-market list and a jurisdiction check whose success also returns two
 * ints.
 */
package com.raltelix.chengxin.view;

public interface TalentsMarketListView {
    void getTalentsMarketListSuccess(String msg);

    void getTalentsMarketListFailed();


    void JurisdictionInfoSuccess(String msg,int i,int p);

    void JurisdictionInfoFailed();
}
