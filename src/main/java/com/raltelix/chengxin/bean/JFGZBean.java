/*
 * Wraps one public String, word, which stays null until assigned.
 */
package com.raltelix.chengxin.bean;

public class JFGZBean {

    public String word;
}
