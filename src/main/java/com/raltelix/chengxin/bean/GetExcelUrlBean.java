/*
 * Wraps a single String, download_url, which is null until assigned.
 */
package com.raltelix.chengxin.bean;

public class GetExcelUrlBean {
    public String download_url;
}
