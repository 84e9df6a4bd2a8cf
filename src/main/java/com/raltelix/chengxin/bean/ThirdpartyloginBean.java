/*
 * Holds a single flag, is_pass, as a String rather than a boolean.
 */
package com.raltelix.chengxin.bean;

public class ThirdpartyloginBean {

    public String is_pass;

}
