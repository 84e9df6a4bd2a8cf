/*
 * Ten public String fields and no methods; each *_status value is a String, so checks on it
 * compare text rather than flags.
 */
package com.raltelix.chengxin.bean;

public class Jurisdictionbean {

    public String signup_status;
    public String release_status;
    public String recruitme_status;
    public String jobinvitation_status;
    public String makecall_status;
    public String chat_status;
    public String user_id;
    public String over_time;
    public String surplus_time;
    public String message;
}
