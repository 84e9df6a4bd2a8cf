/*
 * Insurance policy entry: a name and an electronic policy address, both read-only.
 */
package com.raltelix.chengxin.bean;

public class QZMyInsurancePolicyBean {
    private String name;
    private String epolicyAddress;

    public String getName() {
        return name;
    }

    public String getEpolicyAddress() {
        return epolicyAddress;
    }
}
