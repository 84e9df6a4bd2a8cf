/*
 * Serializable job posting summary with place, category and remark, so a screen can pass it whole
 * through an Intent extra or a Bundle.
 */
package com.raltelix.chengxin.bean;

import java.io.Serializable;

public class PublishedJobBean implements Serializable {
    private String id;
    private String province;
    private String city;
    /**
     * Code beside the city name; want_city is a separate field and need not match either.
     */
    private String city_code;
    private String want_city;
    private String classify;
    private String classify_name;
    private String remark;

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getWant_city() {
        return want_city;
    }

    public String getClassify() {
        return classify;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getRemark() {
        return remark;
    }
}
