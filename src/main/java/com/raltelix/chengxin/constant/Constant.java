/*
 * Holds app-wide constants in groups: server response codes, page sizes, platform ids, preference
 * file names, local message keys, request and result codes, login types, SMS code types and work
 * progress states. Nothing here keeps state or runs logic, and every group is plain static final
 * values that callers read directly.
 */
package com.raltelix.chengxin.constant;

/**
 * 常量类
 */
public class Constant {

    /**
     * 网络请求状态
     */
    //网络请求成功
    public static final int RESPONSE_SUCCESS_CODE = 200;
    //参数缺失
    public static final int PARAMETER_MISSING = 2001;
    //登录无效
    public static final int LOGIN_INVALID = 2002;
    //帐号已经在另一部设备登录
    public static final int LOGIN_OTHER = 2003;
    //设备不存在
    public static final int DEVICE_NOT_EXIST = 2004;
    //数据不存在
    public static final int NO_DATA = 9;
    //设备异常
    public static final int DEVICE_ABNORMAL = 10086;

    /**
     * Page sizes are Strings, not ints: the default page holds 10 items and the larger one 30, and
     * arithmetic on them needs parsing first.
     */
    public static final String PAGE_LIMIT = "10";
    public static final String PAGE_LIMIT_30 = "30";


    /**
     * 应用平台id
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//微信id
    public static final String WX_APP_APPSECRET = "YOUR_WX_APP_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";//qq

    /**
     * 包名
     */
    public static final String PACKAGE_NAME_WX = "com.tencent.mm";//微信包名
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";//qq包名
    public static final String PACKAGE_NAME_ALI = "com.eg.android.AlipayGphone";//支付宝包名

    /**
     * 设置应用SharedPreferences名称
     */
    public static final String ZPZ = "zpz";
    /**
     * ZPZ and QZZ name two separate SharedPreferences files, so a value written under one name is
     * not visible when reading the other.
     */
    public static final String QZZ = "qzz";

    /**
     * 加密盐字符串
     */
    public static final String SALT = "YOUR_SALT";

    /**
     * 客户端类型
     */
    public static final String MODULE_HOMEPAGE = "1";//首页或推荐页面
    public static final String MODULE_RECRUITMENT = "2";//我要招聘
    public static final String MODULE_JOB_SEARCH = "3";//找工作

    /**
     * 数据状态
     */
    public static final int NONE = 0;
    /**
     * Data-state values run 0 to 8 and then 10, so each is distinct and can serve as its own
     * switch label; 9 is not used in this group.
     */
    public static final int NO_SEARCH_RESULT = 1;//无相关搜索结果
    public static final int NO_MESSAGE = 2;//暂无消息数据
    public static final int NO_ORDER = 3;//暂无订单
    public static final int NO_ADDRESS = 4;//暂无收货地址
    public static final int NO_RECORD = 5;//暂无记录
    public static final int NO_NETWORK = 6;//网络链接失败
    public static final int NO_YOUHUI = 7;//暂无优惠劵
    public static final int NO_FRIEND = 8;//暂无好友
    public static final int NO_SHOPPING_CAR = 10;//购物车空

    /**
     * 本地消息发送常量
     */
    public static final String REFRESHADDRESS = "refreshAddess";//刷新我的地址
    /**
     * Each local message key is a distinct string; REFRESHADDRESS ("refreshAddess") and
     * REFRESH_ADDRESS ("refresh_address") differ, so a sender and its receiver must use the same
     * constant.
     */
    public static final String CREATEACTIVITY = "createActivity";
    public static final String FINISHACTIVITY = "finishActivity";
    public static final String REFRESHACTIVITY = "refreshActivity";
    public static final String FINISHMAINACTIVITY = "finishMainActivity";
    public static final String REFRESHMAINACTIVITY = "refreshMainActivity";
    public static final String FINISHPWDACTIVITY = "finishPwdActivity";


    /**
     * Request and result codes 3001 to 3011 are all different, and REQUEST_CODE_IMAGE is 9, so an
     * onActivityResult handler can tell which screen replied; a new code must not reuse any of
     * them or the replies become indistinguishable.
     */
    public static final int ADDRESS_MANAGEMENT = 3011;//地址管理
    public static final int ADDRESS_REQUEST_CODE = 3001;//地址跳转
    public static final int ADDRSS_RESULT_CODE = 3002;//地址返回

    public static final int TIQIAN_CODE = 3010;//提前结算

    public static final int DATE_REQUEST_CODE = 3003;//日期
    public static final int DATE_RESULT_CODE = 3004;//日期

    public static final int CITY_REQUEST_CODE = 3007;//城市
    public static final int CITY_RESULT_CODE = 3008;//城市

    public static final int ADD_WORK_CODE = 3009;
    public static final int SORT_REQUEST_CODE = 3005;//分类
    public static final int SORT_RESULT_CODE = 3006;

    public static final boolean IS_SHOW_PHONE_CONTACT = true;
    public static final int REQUEST_CODE_IMAGE = 9;
    public static final String LOGIN_USERINFO = "userinfo";
    public static final String SEALTALK_LOGIN_ID = "loginid";
    public static final String REFRESH_ADDRESS = "refresh_address";
    public static final String REFRESH_SHOPPING_CAR = "refresh_shopping_car";

    //注册类型
    public static final String REGISTER = "register";//注册
    /**
     * Login platform keys are plain strings; REGISTER above and GET_SMS_CODE_TYPE_REGISTER share
     * the value "register", so the value alone cannot tell them apart.
     */
    public static final String MOB_WX = "wx";
    public static final String MOB_WX_PYQ = "wchat";
    public static final String MOB_QQ = "qq";
    public static final String MOB_QZONE = "qzone";
    public static final String MOB_PHONE = "phone";
    public static final String MOB_TWITTER = "twitter";
    public static final String MOB_FACEBOOK = "facebook";

    /**
     * //验证码验证码类型check验证账号使用；login登录，注册用，register注册，forget忘记密码，chage更改密码
     */
    public static final String GET_SMS_CODE_TYPE_CHECK = "check";
    public static final String GET_SMS_CODE_TYPE_LOGIN = "login";
    public static final String GET_SMS_CODE_TYPE_REGISTER = "register";
    public static final String GET_SMS_CODE_TYPE_FORGET = "forget";
    public static final String GET_SMS_CODE_TYPE_CHANGE = "chage";
    public static final String GET_SMS_CODE_TYPE_COMMON = "common";
    public static final String GET_SMS_CODE_TYPE_LOGIN_ERROR = "loginerror";

    //更新招聘进度状态
    public static final String UPDATE_WORK_APPLY_COMPLETE = "7";
    /**
     * Progress states are numeric Strings, not ints, and are not in the order of their names;
     * ApplyLeaveEarlyDialog sends the literal state "10", the same value as
     * UPDATE_WORK_APPLY_LEAVE_EARLY.
     */
    public static final String UPDATE_WORK_CONFIRM_SING_IN = "6";
    public static final String UPDATE_WORK_SING_IN = "5";
    public static final String UPDATE_WORK_CONFIRM_COMPLETE = "8";
    public static final String UPDATE_WORK_APPLY_LEAVE_EARLY = "10";
    public static final String UPDATE_WORK_APPLY_OVERTIME = "12";
    public static final String UPDATE_WORK_OVERTIME_COMPLETE = "15";
    public static final String UPDATE_WORK_CANCEL_APPLY = "14";
    /**
     * EDIT holds "1", the same value as MODULE_HOMEPAGE, so the two cannot be told apart by value.
     */
    public static final String CLICK_HOME_COUPON = "click_coupon";
    public static final String CLICK_SHOPPING_CAR = "click_shopping_car";
    public static final String EDIT = "1";
    public static final String TO_HOMGPAGE = "to_homgpage";
    public static final String TX_APPKEY = "YOUR_TX_APPKEY";

}
