/*
 * Plain data holder of three public String fields and no behaviour.
 */
package com.raltelix.chengxin.bean;

public class WorkQrcodeBean {

    public String work_qrcode;
    public String work_time;
    public String work_name;

}
