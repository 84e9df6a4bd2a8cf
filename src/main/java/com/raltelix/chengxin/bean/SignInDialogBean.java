/*
 * Three public String fields; is_show is text, not a boolean.
 */
package com.raltelix.chengxin.bean;

public class SignInDialogBean {

    public String is_show;
    public String word;
    public String id;
}
