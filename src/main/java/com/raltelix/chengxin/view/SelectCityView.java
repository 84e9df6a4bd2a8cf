/*
 * Callbacks for province and city lookups; String successes and bare failures.
 */
package com.raltelix.chengxin.view;

public interface SelectCityView {
    void getProvinceSuccess(String msg);

    void getProvinceFailed();

    void getCitySuccess(String msg);

    void getCityFailed();
}
