/*
 * Bundles a type string and an id string with one SeeAGZBean and one ShowAdvanceOverBean
 * reference.
 */
package com.raltelix.chengxin.bean;

public class PTREvevBus {

    public String id;
    public String type;
    public SeeAGZBean seeAGZBean;
    public ShowAdvanceOverBean showAdvanceOverBean;

    /**
     * Takes type first and then id, the reverse of the field order; because both are Strings,
     * swapping them at a call site still compiles.
     */
    public PTREvevBus(String type, String id, SeeAGZBean seeAGZBean, ShowAdvanceOverBean showAdvanceOverBean) {
        this.id = id;
        this.type = type;
        this.seeAGZBean = seeAGZBean;
        this.showAdvanceOverBean = showAdvanceOverBean;
    }
}
