/*
 * Groups sharing settings for three platforms; every value, the enable and bypass flags included,
 * is a String rather than a boolean.
 */
package com.raltelix.chengxin.constant;

public class ShareConfig {

    //微信好友平台
    public static final String ENABLE_WXFRIEND = "true";
    public static final String BYPASSAPPROVAL_WXFRIEND = "false";
    /**
     * These are the same strings as Constant.WX_APP_ID and WX_APP_APPSECRET and the
     * circle-of-friends entries below, so an id change must be made in each place.
     */
    public static final String APPID_WXFRIEND = "YOUR_WX_APP_ID";
    public static final String APPSECRET_WXFRIEND = "YOUR_WX_APP_SECRET";

    //微信朋友圈平台
    public static final String ENABLE_CIRCLE_FRIEND = "true";
    public static final String BYPASSAPPROVAL_CIRCLE_FRIEND = "fasle";
    public static final String APPID_CIRCLE_FRIEND = "YOUR_WX_APP_ID";
    public static final String APPSECRET_CIRCLE_FRIEND = "YOUR_WX_APP_SECRET";

    //腾讯QQ平台
    public static final String ENABLE_QQFRIEND = "true";
    public static final String BYPASSAPPROVAL_QQFRIEND = "false";
    public static final String APPKEY_QQFRIEND = "YOUR_QQ_APP_KEY";
    public static final String APPID_QQFRIEND = "YOUR_QQ_APP_ID";

    public static final String APPKEY = "YOUR_MOB_APP_KEY";

}
