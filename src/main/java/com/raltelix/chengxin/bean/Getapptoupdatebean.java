/*
 * Four public String fields; isforcedupdate is a String, so any check on it compares text.
 */
package com.raltelix.chengxin.bean;

public class Getapptoupdatebean {
    public String androidurl;
    public String editiocontent;
    public String isforcedupdate;
    public String androideditionnew;
}
