/*
 * Seven private fields behind getter and setter pairs, plus two public fields, open_id and
 * is_phone, that have no accessors.
 */
package com.raltelix.chengxin.bean;

public class LoginBean {

    private String qzz_rongtoken;
    private String zpz_rongtoken;
    /**
     * uid and identity are ints, so they read 0 before being set rather than null.
     */
    private int uid;
    private int identity;
    private String rongid;
    private String token;
    private String userpubkey;
    /**
     * open_id and is_phone are read and written directly, because no accessor exists for them,
     * unlike the fields above.
     */
    public String open_id;
    public String is_phone;

    /**
     * Each accessor passes its value through unchanged; the setters make no validation or null
     * check.
     */
    public String getQzz_rongtoken() {
        return qzz_rongtoken;
    }

    public void setQzz_rongtoken(String qzz_rongtoken) {
        this.qzz_rongtoken = qzz_rongtoken;
    }

    public String getZpz_rongtoken() {
        return zpz_rongtoken;
    }

    public void setZpz_rongtoken(String zpz_rongtoken) {
        this.zpz_rongtoken = zpz_rongtoken;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getRongid() {
        return rongid;
    }

    public void setRongid(String rongid) {
        this.rongid = rongid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserpubkey() {
        return userpubkey;
    }

    public void setUserpubkey(String userpubkey) {
        this.userpubkey = userpubkey;
    }
}
