/*
 * Wraps one public String, word, which is null until assigned.
 */
package com.raltelix.chengxin.bean;

public class RealnameBean {

    public String word;
}
