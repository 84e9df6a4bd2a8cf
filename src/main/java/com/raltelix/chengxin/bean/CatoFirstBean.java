/*
 * Wraps a list of first-level job sorts; the getter returns the stored list itself, not a copy.
 */
package com.raltelix.chengxin.bean;

import java.util.List;

public class CatoFirstBean {
    private List<JobFirstSortBean> data;

    public List<JobFirstSortBean> getData() {
        return data;
    }

    public void setData(List<JobFirstSortBean> data) {
        this.data = data;
    }
}
