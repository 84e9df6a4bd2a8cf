/*
 * Five public String fields with no methods; each starts as null.
 */
package com.raltelix.chengxin.bean;

public class FpDSBean {

    public String invoicekpf;
    public String invoiceactionts;
    public String invoicephone;
    public String invoicecontent;
    public String invoicesm;
}
