/*
 * Two levels of nested names: each AreaBean has a name and CityBean entries, and each city has a
 * name plus a list of area strings.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class AreaBean {

    public String name;
    public List<CityBean> city;

    public static class CityBean {

        public String name;
        public List<String> area;
    }
}
