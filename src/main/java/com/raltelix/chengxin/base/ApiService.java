/*
 * Declares the app's HTTP API as a Retrofit service interface. Each String constant is a path
 * relative to the server base, and each annotated method turns its arguments into one request to
 * one such path. The response body comes back as an RxJava 1 Observable of String. Most calls POST
 * a form with a token field and a data field, so callers build the data string and parse the reply
 * themselves. Nothing is sent until the returned Observable is subscribed. Several constants hold
 * the same path, so differently named methods can reach one endpoint.
 */
package com.raltelix.chengxin.base;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    //服务器地址
    String HOST = "https://app.company.example/api/";
    /**
     * HOST_IMG has HOST's scheme and host but stops before the api/ segment, so paths resolved
     * against it land at the site root. Both values end in a slash, which Retrofit requires of a
     * base URL path. The endpoint paths below have no leading slash, so they are appended after
     * the base: Device/getkey lands after api/, while /Device/getkey would replace the whole path
     * and drop api/.
     */
    String HOST_IMG = "https://app.company.example/";

    //融云key
    String RONG_appKey = "YOUR_RONG_APP_KEY";

    /********************************************登录注册相关********************************************/

    //获取公钥  前半段数据加密
    String GET_PUBLIC_KEY = "Device/getkey";
    //普通密码登录
    String PASSWORD_LOGIN = "Device/pwlogin";
    //验证码登录
    String CODE_LOGIN = "Device/codelogin";
    //获取公钥
    @FormUrlEncoded
    @POST(GET_PUBLIC_KEY)
    Observable<String> getPublicKey(@Field("checkstring") String checkString);

    //普通密码登录
    @FormUrlEncoded
    @POST(PASSWORD_LOGIN)
    Observable<String> passwordLogin(@Field("data") String data);

    //验证码登录
    @FormUrlEncoded
    @POST(CODE_LOGIN)
    Observable<String> codeLogin(@Field("data") String data);
    /********************************************登录注册相关********************************************/
    //发送验证码
    String SEND_CODE = "Device/sendsms";
    /**
     * sendCode posts only the data field, with no token. Device_sendsms below uses the same path
     * and adds a token field, so the server receives the two calls as one endpoint that differ
     * only in whether token is present.
     */
    @FormUrlEncoded
    @POST(SEND_CODE)
    Observable<String> sendCode(@Field("data") String data);

    //发送验证码（带token）
    String Device_sendsms = "Device/sendsms";
    @FormUrlEncoded
    @POST(Device_sendsms)
    Observable<String> Device_sendsms(@Field("token") String token,
                                      @Field("data") String data);

    //注册
    String REGISTER = "Device/register";
    @FormUrlEncoded
    @POST(REGISTER)
    Observable<String> register(@Field("data") String data);

    //重置密码
    String RESET_PASSWORD = "Device/forgetpw";
    /**
     * resetPassword sends data alone to the forgotten-password path and needs no token.
     * updateUserPassword further down changes a password with a token and posts to a different
     * path.
     */
    @FormUrlEncoded
    @POST(RESET_PASSWORD)
    Observable<String> resetPassword(@Field("data") String data);

    //微信登录
    String WX_LOGIN = "auth/weChatLogin";
    //手机号登录
    String PHONE_VERIFY = "Auth/verify";
    //绑定手机号
    String BIND_PHONE = "Auth/check";

    //微信登录
    @FormUrlEncoded
    @POST(WX_LOGIN)
    Observable<String> wxLogin(@Field("openid") String openId, @Field("nickname") String nickname,
                                                          @Field("avatar") String avatar);

    //QQ登录
    String QQ_LOGIN = "auth/qqLogin";
    @FormUrlEncoded
    @POST(QQ_LOGIN)
    Observable<String> qqLogin(@Field("openid") String openId, @Field("access_token") String accessToken);

    //注册协议
    String REGISTER_PROTOCOL = "auth/agreement";
    /**
     * getRegisterProtocol is a GET with no parameters, so the request is just the path resolved
     * against the base URL, with no query string and no body.
     */
    @GET(REGISTER_PROTOCOL)
    Observable<String> getRegisterProtocol();

    //关于我们
    String ABOUT_US = "Index/aboutus";
    /**
     * aboutUs has the same shape as getRegisterProtocol. Under Retrofit's RxJava adapter, a 2xx
     * reply emits the body once and completes, while a non-2xx status reaches subscribers through
     * onError instead of as a body.
     */
    @GET(ABOUT_US)
    Observable<String> aboutUs();

    //联系我们
    String CONTACT_US = "person/service";
    /**
     * contactUs has a path beginning with lower-case person/, while most other groups use
     * capitalised segments. Retrofit sends the path exactly as written, so letter case is
     * preserved on the wire.
     */
    @GET(CONTACT_US)
    Observable<String> contactUs();

    //手机号登录
    @FormUrlEncoded
    @POST(PHONE_VERIFY)
    Observable<String> phoneVerify(@Field("mobile") String mobile, @Field("code") String code);

    //验证码校验
    String CHECK_PHONE = "person/verifyMobile";
    /**
     * checkPhone sends mobile and verify_code as two separate plain form fields instead of packing
     * them into data, in the same style as phoneVerify above.
     */
    @FormUrlEncoded
    @POST(CHECK_PHONE)
    Observable<String> checkPhone(@Field("mobile") String mobile,
                                  @Field("verify_code") String verifyCode);

    //获取省市
    String GET_PROVINCE_CITY = "Device/getcity";
    /**
     * getProvinceCity carries no token, so the server receives only data, and any selection the
     * caller makes must travel inside that string.
     */
    @FormUrlEncoded
    @POST(GET_PROVINCE_CITY)
    Observable<String> getProvinceCity(@Field("data") String data);


    /***********************************招聘者的接口*************************************/
    //获取岗位分类
    String GET_JOB_SORT = "Device/getclassify";
    /**
     * Most recruiter calls from here on share one signature: token, then data, both sent as form
     * fields; only the path constant differs between them. Retrofit names fields by annotation,
     * not by position, so swapping the two arguments at a call site compiles and sends the token
     * as data.
     */
    @FormUrlEncoded
    @POST(GET_JOB_SORT)
    Observable<String> getJobSort(@Field("token") String token,
                                  @Field("data") String data);

    //一键报名工人/或者同意取消报名
    String ADMIT_OR_GIVE_UP = "Pub/enorll";
    /**
     * A single endpoint serves both enrolling and withdrawing, so the action taken has to be
     * encoded in data.
     */
    @FormUrlEncoded
    @POST(ADMIT_OR_GIVE_UP)
    Observable<String> admitOrGiveUp(@Field("token") String token,
                                     @Field("data") String data);

    //我的岗位   招聘者 商家采集
    String GET_MY_OFFICE_DATA = "Pub/get_my_pub_in_recruit";
    /**
     * Each subscription to the returned Observable posts again. Sharing one returned Observable
     * among several subscribers therefore sends several identical requests.
     */
    @FormUrlEncoded
    @POST(GET_MY_OFFICE_DATA)
    Observable<String> getMyOfficeData(@Field("token") String token,
                                       @Field("data") String data);

    //招聘列表   招聘者 商家采集
    String GET_MY_PUBLISHED_LIST = "Pub/my_pub";
    /**
     * getMyPublishedList uses a different Pub/ path from getMyOfficeData. Callers use the method
     * name, while the server sees only the path constant.
     */
    @FormUrlEncoded
    @POST(GET_MY_PUBLISHED_LIST)
    Observable<String> getMyPublishedList(@Field("token") String token,
                                          @Field("data") String data);

    //工作时间获取
    String GET_WORK_OVERTIME_TIME = "workovertime/get_canworktimes";
    /**
     * getWorkOvertimeTime is the first of the workovertime/ calls. All of them keep the
     * token-then-data order and post a form body.
     */
    @FormUrlEncoded
    @POST(GET_WORK_OVERTIME_TIME)
    Observable<String> getWorkOvertimeTime(@Field("token") String token,
                                           @Field("data") String data);

    //订单加班申请
    String INITIATE_WORK_OVERTIME = "workovertime/please_last";
    /**
     * initiateWorkOvertime posts to please_last under workovertime/. The whole request description
     * travels in data, and token is sent beside it as its own field.
     */
    @FormUrlEncoded
    @POST(INITIATE_WORK_OVERTIME)
    Observable<String> initiateWorkOvertime(@Field("token") String token,
                                            @Field("data") String data);

    //同意或拒绝 发起加班申请 招聘方
    String AGREE_OR_DISAGREE_WORK_OVERTIME = "workovertime/overtime_ok";
    /**
     * This path is the same one Overtime_ok uses in the worker group. Both methods send token and
     * data, so for equal arguments the two requests are identical, and the server can tell the
     * intent only from data.
     */
    @FormUrlEncoded
    @POST(AGREE_OR_DISAGREE_WORK_OVERTIME)
    Observable<String> agreeOrDisagreeWorkOvertime(@Field("token") String token,
                                                   @Field("data") String data);

    //确定加班工作完成
    String CONFIRM_WORK_OVERTIME_COMPLETE = "workovertime/work_over";
    /**
     * confirmWorkOvertimeComplete posts to work_over, which is distinct from the overtime_ok path
     * used by agreeOrDisagreeWorkOvertime.
     */
    @FormUrlEncoded
    @POST(CONFIRM_WORK_OVERTIME_COMPLETE)
    Observable<String> confirmWorkOvertimeComplete(@Field("token") String token,
                                                   @Field("data") String data);

    //招聘列表 详情
    String GET_MY_PUBLISHED_JOB_DETAIL = "Pub/del_pub";
    /**
     * This path equals DELETE_MY_PUBLISHED_JOB and del_pub. This detail request,
     * deleteMyPublishedJob and del_pub all reach one endpoint with the same token-and-data form,
     * so whatever separates a lookup from a deletion must be inside data.
     */
    @FormUrlEncoded
    @POST(GET_MY_PUBLISHED_JOB_DETAIL)
    Observable<String> getMyPublishedJobDetail(@Field("token") String token,
                                               @Field("data") String data);

    //发布岗位
    String PUBLISH_JOB = "Wantjob/job_wanting";
    /**
     * publishJob sits with the recruiter calls but posts under Wantjob/. The path constant decides
     * where the request goes, not the section of this interface it is declared in.
     */
    @FormUrlEncoded
    @POST(PUBLISH_JOB)
    Observable<String> publishJob(@Field("token") String token,
                                  @Field("data") String data);

    //删除招聘岗位
    String DELETE_MY_PUBLISHED_JOB = "Pub/del_pub";
    /**
     * deleteMyPublishedJob has the same request shape and path as getMyPublishedJobDetail. Each
     * method reads its own constant, so editing one constant does not move the other method.
     */
    @FormUrlEncoded
    @POST(DELETE_MY_PUBLISHED_JOB)
    Observable<String> deleteMyPublishedJob(@Field("token") String token,
                                            @Field("data") String data);

    //找人才简历
    String GET_TALENTS_MARKET_LIST = "Pub/want_list";
    /**
     * Both arguments are required by the signature, but Retrofit skips a null data and sends only
     * the token field.
     */
    @FormUrlEncoded
    @POST(GET_TALENTS_MARKET_LIST)
    Observable<String> getTalentsMarketList(@Field("token") String token,
                                            @Field("data") String data);

    //人才市场的分类
    String GET_TALENTS_MARKET_SORT = "Pub/job_centre";
    @FormUrlEncoded
    @POST(GET_TALENTS_MARKET_SORT)
    Observable<String> getTalentsMarketSort(@Field("token") String token);

    //录用或取消预定
    String RESERVE_TALENT = "Login/reserve_qzz";
    /**
     * reserveTalent uses one path for both hiring and cancelling a reservation, so the chosen
     * action sits in data. deleteReserveTalent uses a separate unreserve path.
     */
    @FormUrlEncoded
    @POST(RESERVE_TALENT)
    Observable<String> reserveTalent(@Field("token") String token,
                                     @Field("data") String data);

    //获取预定人才列表
    String GET_RESERVE_TALENT_LIST = "Login/reserve_list";
    /**
     * getReserveTalentList is the list counterpart of reserveTalent under the Login/ group, and it
     * uses the same token-and-data form.
     */
    @FormUrlEncoded
    @POST(GET_RESERVE_TALENT_LIST)
    Observable<String> getReserveTalentList(@Field("token") String token,
                                            @Field("data") String data);

    //删除预定人才
    String DELETE_RESERVE_TALENT = "Login/unreserve_qzz";
    /**
     * deleteReserveTalent posts to unreserve_qzz rather than reserve_qzz, so removal is its own
     * endpoint and is not chosen by data.
     */
    @FormUrlEncoded
    @POST(DELETE_RESERVE_TALENT)
    Observable<String> deleteReserveTalent(@Field("token") String token,
                                           @Field("data") String data);

    //邀请工人
    String WORK_INVITE = "Pub/invite_qzz";
    /**
     * workInvite sends an invitation through invite_qzz. The worker's answer to an invitation goes
     * through jobInviteOperate, which uses a Wantjob/ path.
     */
    @FormUrlEncoded
    @POST(WORK_INVITE)
    Observable<String> workInvite(@Field("token") String token,
                                  @Field("data") String data);

    //工作人员   我的岗位 招聘人员
    String GET_WORKING_PEOPLE = "Pub/find_staff";
    /**
     * getWorkingPeople posts token and data to find_staff, following the same pattern as the other
     * recruiter lookups.
     */
    @FormUrlEncoded
    @POST(GET_WORKING_PEOPLE)
    Observable<String> getWorkingPeople(@Field("token") String token,
                                        @Field("data") String data);

    //招聘情况 Tab列表  我的招聘下
    String GET_RECRUITMENT_SITUATION_LIST = "Pub/get_signup_or_enroll";
    /**
     * Per its path name, this endpoint returns either sign-ups or enrolments, so the caller's
     * choice between the two must be passed in data.
     */
    @FormUrlEncoded
    @POST(GET_RECRUITMENT_SITUATION_LIST)
    Observable<String> getRecruitmentSituationList(@Field("token") String token,
                                                   @Field("data") String data);

    //订单页面   操作按钮 确定工作完成
    String CONFIRM_WORK_COMPLETE = "Pub/work_ok";
    /**
     * confirmWorkComplete uses the same path as work_ok near the end of this interface; for the
     * same arguments, either method produces the identical request.
     */
    @FormUrlEncoded
    @POST(CONFIRM_WORK_COMPLETE)
    Observable<String> confirmWorkComplete(@Field("token") String token,
                                           @Field("data") String data);

    //标记爽约
    String BREAK_AN_APPOINTMENT = "Pub/bad_agree";
    /**
     * breakAnAppointment shares its path with bad_agree below, and both send token and data, so
     * the two requests match exactly.
     */
    @FormUrlEncoded
    @POST(BREAK_AN_APPOINTMENT)
    Observable<String> breakAnAppointment(@Field("token") String token,
                                          @Field("data") String data);

    //预支付 招聘岗位   企业采购
    String INPUT_OFFICE_INFO = "Pub/expect_payment";
    /**
     * inputOfficeInfo posts to expect_payment, a path whose name does not match the method or
     * constant name. The server sees only the path.
     */
    @FormUrlEncoded
    @POST(INPUT_OFFICE_INFO)
    Observable<String> inputOfficeInfo(@Field("token") String token,
                                       @Field("data") String data);

    //招聘岗位招到工人时间
    String CityPositionRule = "Pub/getCityPositionRule";
    /**
     * The method name time_limit is unrelated to its constant and path, so look up
     * CityPositionRule to find which endpoint this call reaches.
     */
    @FormUrlEncoded
    @POST(CityPositionRule)
    Observable<String> time_limit(@Field("token") String token,
                                       @Field("data") String data);

    //获取提现信息
    String getUserWithdrawalInfo = "User/getUserWithdrawalInfo";
    /**
     * The constant, the method and the path segment all share the name getUserWithdrawalInfo. This
     * compiles because fields and methods live in separate namespaces.
     */
    @FormUrlEncoded
    @POST(getUserWithdrawalInfo)
    Observable<String> getUserWithdrawalInfo(@Field("token") String token);

    /**
     * User_getUserWithdrawalInfo holds the same path as getUserWithdrawalInfo, so the two
     * constants point at one endpoint.
     */
    String User_getUserWithdrawalInfo = "User/getUserWithdrawalInfo";
    /**
     * For the same token, this method produces exactly the same request as getUserWithdrawalInfo.
     */
    @FormUrlEncoded
    @POST(User_getUserWithdrawalInfo)
    Observable<String> User_getUserWithdrawalInfo(@Field("token") String token);

    //提前提现 订单详情
    String getTaOrderLog = "Tiqian/getTaOrderLog";
    /**
     * getTaOrderLog opens the Tiqian/ group. Every Tiqian/ method in this interface takes both
     * token and data.
     */
    @FormUrlEncoded
    @POST(getTaOrderLog)
    Observable<String> getTaOrderLog(@Field("token") String token,
                                             @Field("data") String data);

    //获取工资流水列表
    String getSalaryFlowList = "Tiqian/getSalaryFlowList";
    /**
     * getSalaryFlowList is a token-and-data post. Any list filter the caller wants applied has to
     * be serialised into data.
     */
    @FormUrlEncoded
    @POST(getSalaryFlowList)
    Observable<String> getSalaryFlowList(@Field("token") String token,
                                     @Field("data") String data);

    //工资详情
    String Tiqian_getSalaryDetails = "Tiqian/getSalaryDetails";
    /**
     * Tiqian_getSalaryDetails gives the detail view for a salary flow entry. Which entry to return
     * is carried in data.
     */
    @FormUrlEncoded
    @POST(Tiqian_getSalaryDetails)
    Observable<String> Tiqian_getSalaryDetails(@Field("token") String token,
                                               @Field("data") String data);

    //获取Excel下载地址
    String Tiqian_getExcelUrl = "Tiqian/getExcelUrl";
    /**
     * The reply arrives as the response String. Fetching the file at the returned address is a
     * separate request and does not happen in this call.
     */
    @FormUrlEncoded
    @POST(Tiqian_getExcelUrl)
    Observable<String> Tiqian_getExcelUrl(@Field("token") String token,
                                          @Field("data") String data);

    //获取招聘岗位列表
    String getRecruitmentDetails = "Tiqian/getRecruitmentDetails";
    /**
     * getRecruitmentDetails uses the same Tiqian/ token-and-data form as its neighbours; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST(getRecruitmentDetails)
    Observable<String> getRecruitmentDetails(@Field("token") String token,
                                         @Field("data") String data);

    //招聘岗位招到类型列表
    String getOtherDetails = "Tiqian/getOtherDetails";
    /**
     * getOtherDetails returns the type list beside getRecruitmentDetails, and which posting it
     * concerns travels in data.
     */
    @FormUrlEncoded
    @POST(getOtherDetails)
    Observable<String> getOtherDetails(@Field("token") String token,
                                             @Field("data") String data);

    //招聘岗位招到工人列表
    String getOnekeyUserList = "Tiqian/getOnekeyUserList";
    /**
     * getOnekeyUserList returns the worker list for a posting. The posting it refers to must be
     * identified inside data.
     */
    @FormUrlEncoded
    @POST(getOnekeyUserList)
    Observable<String> getOnekeyUserList(@Field("token") String token,
                                     @Field("data") String data);

    //招聘者提前提现
    String earlyEndWork = "Tiqian/earlyEndWork";
    /**
     * earlyEndWork posts to the recruiter-side early-withdrawal path. The worker side uses
     * Tiqian_giveOpWork, and agreeEarlyEndWork near the end handles the agreement.
     */
    @FormUrlEncoded
    @POST(earlyEndWork)
    Observable<String> earlyEndWork(@Field("token") String token,
                                         @Field("data") String data);

    //工人提前提现
    String Tiqian_giveOpWork = "Tiqian/giveOpWork";
    /**
     * Tiqian_giveOpWork posts to giveOpWork. Tiqian_zpzGiveOpWork below posts to a separate
     * zpzGiveOpWork path with the same argument shape.
     */
    @FormUrlEncoded
    @POST(Tiqian_giveOpWork)
    Observable<String> Tiqian_giveOpWork(@Field("token") String token,
                                         @Field("data") String data);

    /**
     * Tiqian_zpzGiveOpWork differs from Tiqian_giveOpWork only in its path.
     */
    String Tiqian_zpzGiveOpWork = "Tiqian/zpzGiveOpWork";
    /**
     * This method has the same signature as Tiqian_giveOpWork, so choosing the wrong one still
     * compiles and sends the form to the other endpoint.
     */
    @FormUrlEncoded
    @POST(Tiqian_zpzGiveOpWork)
    Observable<String> Tiqian_zpzGiveOpWork(@Field("token") String token,
                                            @Field("data") String data);

    //同意或拒绝   提前结束工作
    String AGREE_OR_DISAGREE_LEAVE_EARLY_RESULT = "Pub/end_early_money_ok";
    /**
     * This path equals end_early_money_ok. The generic method name does not say which decision it
     * carries, so it is found by its constant, and the decision itself is inside data.
     */
    @FormUrlEncoded
    @POST(AGREE_OR_DISAGREE_LEAVE_EARLY_RESULT)
    Observable<String> agreeOrDisagree(@Field("token") String token,
                                       @Field("data") String data);

    //同意提前离岗申请
    String AGREE_LEAVE_EARLY = "Pub/end_early_ok";
    /**
     * Unlike agreeOrDisagree, agreement and refusal of an early leave use separate endpoints:
     * end_early_ok here and can_not_end_early in disagreeLeaveEarly.
     */
    @FormUrlEncoded
    @POST(AGREE_LEAVE_EARLY)
    Observable<String> agreeLeaveEarly(@Field("token") String token,
                                       @Field("data") String data);

    //我的 个人基础信息修改 招聘者
    String SAVE_MY_INFO = "User/real_name";
    /**
     * saveMyInfo posts to real_name. User_real_name_new below posts to real_name_new with the same
     * argument shape.
     */
    @FormUrlEncoded
    @POST(SAVE_MY_INFO)
    Observable<String> saveMyInfo(@Field("token") String token,
                                  @Field("data") String data);

    //提交企业认证
    String User_real_name_new = "User/real_name_new";
    /**
     * User_real_name_new submits a company certification through its own path. It is not a variant
     * chosen by data.
     */
    @FormUrlEncoded
    @POST(User_real_name_new)
    Observable<String> User_real_name_new(@Field("token") String token,
                                          @Field("data") String data);

    //获取认证详情
    String User_get_real_word = "User/get_real_word";
    /**
     * User_get_real_word is a token-only form post, which reads the certification details that
     * User_real_name_new submits.
     */
    @FormUrlEncoded
    @POST(User_get_real_word)
    Observable<String> User_get_real_word(@Field("token") String token);

    //支付重置密码获取用户手机号码
    String GetUserMobile = "Withdrawal/getUserMobile";
    /**
     * getUserMobile is a token-only post under Withdrawal/, which groups it with getUserSetPass
     * and the payment-password setter.
     */
    @FormUrlEncoded
    @POST(GetUserMobile)
    Observable<String> getUserMobile(@Field("token") String token);

    //招聘者，拒绝 工作人员计划结束工作申请，招聘者是否同意
    String DISAGREE_LEAVE_EARLY = "Pub/can_not_end_early";
    /**
     * disagreeLeaveEarly is the refusal counterpart of agreeLeaveEarly, with its own path and the
     * same token-and-data form.
     */
    @FormUrlEncoded
    @POST(DISAGREE_LEAVE_EARLY)
    Observable<String> disagreeLeaveEarly(@Field("token") String token,
                                          @Field("data") String data);

    //招聘者 工人的招聘记录
    String GET_PERSONAL_OFFICE_LIST = "User/get_qzz_enorll_or_ok_order_list";
    /**
     * getPersonalOfficeList has one path covering both enrolment and accepted-order records, so
     * the record kind has to be chosen inside data.
     */
    @FormUrlEncoded
    @POST(GET_PERSONAL_OFFICE_LIST)
    Observable<String> getPersonalOfficeList(@Field("token") String token,
                                             @Field("data") String data);

    //支付密码设置状态验证
    String GetUserSetPass = "Withdrawal/getUserSetPass";
    /**
     * getUserSetPass reports the payment-password state from the token alone; no data field is
     * sent.
     */
    @FormUrlEncoded
    @POST(GetUserSetPass)
    Observable<String> getUserSetPass(@Field("token") String token);

    //支付密码初设、重置方法
    String SetWithdrawalPassword = "Withdrawal/setWithdrawalPassword";
    /**
     * Although the method is named getWithdrawalPassword, it posts to setWithdrawalPassword. Per
     * the group comment, the same call covers both first setup and reset, so data must say which.
     */
    @FormUrlEncoded
    @POST(SetWithdrawalPassword)
    Observable<String> getWithdrawalPassword(@Field("token") String token,
                                         @Field("data") String data);

    //提现记录
    String GET_WITHDRAW_RECORD = "User/money_log";
    /**
     * getWithdrawRecord is a token-and-data post to money_log, the path named for money records.
     */
    @FormUrlEncoded
    @POST(GET_WITHDRAW_RECORD)
    Observable<String> getWithdrawRecord(@Field("token") String token,
                                         @Field("data") String data);

    /**
     * User_setEportingPositions names a User/ path that is spelled exactly as the server expects;
     * Retrofit does not correct or normalise path text.
     */
    String User_setEportingPositions = "User/setEportingPositions";
    /**
     * User_setEportingPositions posts token and data to the path held in the constant above.
     */
    @FormUrlEncoded
    @POST(User_setEportingPositions)
    Observable<String> User_setEportingPositions(@Field("token") String token,
                                             @Field("data") String data);

    //立即提现
    String WITHDRAW = "User/withdrawal";
    /**
     * withdraw posts the withdrawal request. The amount and account details travel in data, while
     * token is sent as its own field.
     */
    @FormUrlEncoded
    @POST(WITHDRAW)
    Observable<String> withdraw(@Field("token") String token,
                                @Field("data") String data);
    //绑定提现信息
    String BIND_WITHDRAW_INFO = "User/bind";
    /**
     * bindWithdrawInfo posts under User/bind; the account details to bind are all encoded in data.
     */
    @FormUrlEncoded
    @POST(BIND_WITHDRAW_INFO)
    Observable<String> bindWithdrawInfo(@Field("token") String token,
                                        @Field("data") String data);

    //注销账号
    String LOGOUT_ACCOUNT = "User/del_user";
    /**
     * logoutAccount sends only the token, to the account-deletion path. This is distinct from
     * LoginLoginOut near the end, which posts to Login/loginOut.
     */
    @FormUrlEncoded
    @POST(LOGOUT_ACCOUNT)
    Observable<String> logoutAccount(@Field("token") String token);


    /***********************************工人的接口*************************************/

    String UserForbiddenState = "Pub/getUserForbiddenState";
    /**
     * UserForbiddenState is a token-only query. Both the constant and the method carry the same
     * name, which is legal because fields and methods are kept apart.
     */
    @FormUrlEncoded
    @POST(UserForbiddenState)
    Observable<String> UserForbiddenState(@Field("token") String token);

    //获取招聘岗位列表
    String GET_OFFICE = "Device/home";
    /**
     * getOffice sends token alone to Device/home. getOfficeList below adds data and posts to a
     * separate path.
     */
    @FormUrlEncoded
    @POST(GET_OFFICE)
    Observable<String> getOffice(@Field("token") String token);

    //招聘岗位列表
    String GET_OFFICE_LIST = "Device/home_job_list";
    /**
     * getOfficeList is the data-bearing list call beside getOffice, so any list parameters ride in
     * data.
     */
    @FormUrlEncoded
    @POST(GET_OFFICE_LIST)
    Observable<String> getOfficeList(@Field("token") String token,
                                     @Field("data") String data);

    //岗位详情
    String GET_OFFICE_DETAIL = "Device/job_info";
    /**
     * getOfficeDetail returns a posting's detail, and which posting it is must be named in data.
     */
    @FormUrlEncoded
    @POST(GET_OFFICE_DETAIL)
    Observable<String> getOfficeDetail(@Field("token") String token,
                                       @Field("data") String data);

    //一键报名订单详情
    String showOrderInfo = "Showorder/showOrderInfo";
    /**
     * showOrderInfo opens the Showorder/ group. Every Showorder/ call here posts token and data.
     */
    @FormUrlEncoded
    @POST(showOrderInfo)
    Observable<String> showOrderInfo(@Field("token") String token,
                                     @Field("data") String data);

    //申请加班 支付加班报酬 加班点
    String WORK_OVERTIME_PAY = "workovertime/please_work";

    //加班完成
    String Overtime_ok = "workovertime/overtime_ok";
    /**
     * This method posts to the same path as agreeOrDisagreeWorkOvertime in the recruiter group,
     * and the two requests are identical for equal arguments.
     */
    @FormUrlEncoded
    @POST(Overtime_ok)
    Observable<String> Overtime_ok(@Field("token") String token,
                                             @Field("data") String data);

    //工人提前提现  信息
    String showAdvanceOver = "Showorder/showAdvanceOver";
    /**
     * showAdvanceOver uses the Showorder/ path for early-withdrawal info. showReasonToZpz below
     * uses a Tiqian/ path for the prompt text.
     */
    @FormUrlEncoded
    @POST(showAdvanceOver)
    Observable<String> showAdvanceOver(@Field("token") String token,
                                     @Field("data") String data);

    //工人提前提现  提示信息
    String showReasonToZpz = "Tiqian/showReasonToZpz";
    /**
     * showReasonToZpz is a Tiqian/ call placed among the worker calls; like the rest of that
     * group, it sends token and data.
     */
    @FormUrlEncoded
    @POST(showReasonToZpz)
    Observable<String> showReasonToZpz(@Field("token") String token,
                                       @Field("data") String data);

    //一键报名报酬确认
    String Showorder = "Showorder/showOvertimePay";
    /**
     * The method and constant are both named Showorder, yet the path is Showorder/showOvertimePay,
     * so the name alone does not reveal the endpoint.
     */
    @FormUrlEncoded
    @POST(Showorder)
    Observable<String> Showorder(@Field("token") String token,
                                       @Field("data") String data);

    //一键报名 离岗
    String showLeaveEarly = "Showorder/showLeaveEarly";
    /**
     * showLeaveEarly posts token and data to Showorder/showLeaveEarly, which is the path that
     * matches its name.
     */
    @FormUrlEncoded
    @POST(showLeaveEarly)
    Observable<String> showLeaveEarly(@Field("token") String token,
                                                 @Field("data") String data);

    //工人的招聘记录
    String GET_PART_TIME_RECORD = "Wantjob/order_log";
    /**
     * getPartTimeRecord posts to Wantjob/order_log, a different path from the recruiter-side
     * getPersonalOfficeList.
     */
    @FormUrlEncoded
    @POST(GET_PART_TIME_RECORD)
    Observable<String> getPartTimeRecord(@Field("token") String token,
                                         @Field("data") String data);

    //识别身份
    String SELECT_IDENTITY = "Login/changeidentity";
    /**
     * selectIdentity switches the account identity via Login/changeidentity, and the chosen
     * identity travels in data.
     */
    @FormUrlEncoded
    @POST(SELECT_IDENTITY)
    Observable<String> selectIdentity(@Field("token") String token,
                                      @Field("data") String data);

    //提交用户反馈
    String FEEDBACK = "User/addfeedback";
    /**
     * feedback posts to User/addfeedback, while complaint below uses User/add_complaint; each has
     * its own endpoint.
     */
    @FormUrlEncoded
    @POST(FEEDBACK)
    Observable<String> feedback(@Field("token") String token,
                                @Field("data") String data);

    //投诉
    String COMPLAINT = "User/add_complaint";
    /**
     * complaint uses the same token-and-data form as feedback but a different path.
     */
    @FormUrlEncoded
    @POST(COMPLAINT)
    Observable<String> complaint(@Field("token") String token,
                                 @Field("data") String data);

    //获取虚拟号码
    String GET_VIRTUAL_PHONE = "User/bindaxb";

    /***********************************个人信息管理的接口*************************************/
    //招聘流程 - 工作安排
    String GET_WORK_SCHEDULE = "Wantjob/get_order_progress";
    /**
     * getWorkSchedule reads order progress from Wantjob/get_order_progress, and the order being
     * asked about is identified in data.
     */
    @FormUrlEncoded
    @POST(GET_WORK_SCHEDULE)
    Observable<String> getWorkSchedule(@Field("token") String token,
                                       @Field("data") String data);


    /***********************************个人信息管理的接口*************************************/
    //取消报名岗位
    String DelOrderToQzz = "Wantjob/delOrderToQzz";
    /**
     * DelOrderToQzz posts to Wantjob/delOrderToQzz. The constant and the method share the name,
     * and Java keeps the two apart.
     */
    @FormUrlEncoded
    @POST(DelOrderToQzz)
    Observable<String> DelOrderToQzz(@Field("token") String token,
                                  @Field("data") String data);


    /***********************************个人信息管理的接口*************************************/
    //修改手机号
    String UPDATE_USER_MOBILE = "Login/changemobile";
    //修改登录密码
    String UPDATE_USER_PASSWORD = "Login/changepassword";
    //获取我的信息
    String GET_MY_INFO = "Login/mine";
    //更新用户状态
    String UPDATE_WORK_STATE = "Pub/change_order_state";
    //修改头像
    String UPDATE_USER_AVATAR = "Login/upload";

    //获取我的信息
    @FormUrlEncoded
    @POST(GET_MY_INFO)
    Observable<String> getMyInfo(@Field("token") String token);

    //修改手机号
    @FormUrlEncoded
    @POST(UPDATE_USER_MOBILE)
    Observable<String> updateUserInfo(@Field("token") String token,
                                      @Field("data") String data);

    // 修改密码
    @FormUrlEncoded
    @POST(UPDATE_USER_PASSWORD)
    Observable<String> updateUserPassword(@Field("token") String token,
                                          @Field("data") String data);

    //更新 用户状态 接单 兼职 完结 休整中
    @FormUrlEncoded
    @POST(UPDATE_WORK_STATE)
    Observable<String> updateWorkState(@Field("token") String token,
                                       @Field("data") String data);

    /***********************************首页****************************************************/

    //首页 轮播页接口
    String HOMEPAGE = "index/label";
    //首页 搜索接口
    String SEARCH = "Device/search";
    //首页 热门搜索
    String POPULAR_SEARCH = "Device/search_hot";
    //订阅专区
    String SUBSCRIBE_LABLE = "index/addLabel";
    //删除订阅专区
    String DELETE_SUBSCRIBE_LABLE = "index/delLabel";
    //公共文章页
    String ARTICLE_LIST = "index/index";
    //公共文章
    String COMMON = "Index/artice";

    //上传图片
    String UPLOAD_PHOTO = "Login/upimage";

    //获取个人信息
    String GET_USER_INFO = "User/find_userinfo_by_rongcloud_id";

    //首页 轮播页接口
    @GET(HOMEPAGE)
    Observable<String> getHomepage(@Query("module") String module);

    //首页 搜索接口
    @FormUrlEncoded
    @POST(SEARCH)
    Observable<String> search(@Field("data") String data);

    //首页 热门搜索
    @FormUrlEncoded
    @POST(POPULAR_SEARCH)
    Observable<String> popularSearch(@Field("token") String token);

    //订阅专区
    @GET(SUBSCRIBE_LABLE)
    Observable<String> subscribeLable(@Query("module") String module,
                                      @Query("cate_id") String cateId);

    //删除订阅专区
    @GET(DELETE_SUBSCRIBE_LABLE)
    Observable<String> deleteSubscribeLable(@Query("module") String module,
                                            @Query("cate_id") String cateId);

    //公共文章
    @FormUrlEncoded
    @POST(COMMON)
    Observable<String> common(@Field("id") String id);


    /**************************************我的*******************/
    // 获取招聘岗位列表 (我申请的岗位)
    String GET_PUBLISHED_JOB = "Wantjob/job_wabting_list";
    //删除岗位(我申请的岗位)
    String DELETE_PUBLISHED_JOB = "Wantjob/del_job_want";
    //操作邀请
    String JOB_INVITE_OPERATE = "Wantjob/invite_back";
    //获取邀请招聘列表
    String GET_JOB_INVITE_LIST = "Wantjob/invite_list";
    //工作流水
    String GET_WORK_INVITE_RECORD = "User/invite_log";
    //信誉记录
    String GET_CREDIT_RECORD = "User/bad_agree_log";
    //我的保险
    String GET_ZP_MY_INSURANCE_POLICY = "User/zpz_insure";
    //我的保险
    String GET_QZ_MY_INSURANCE_POLICY = "User/my_insure";
    //岗位报名
    String OFFICE_APPLY = "Wantjob/sign_up";
    //用户协议
    String USER_POLICY = "Index/agreement";
    //隐私政策
    String PRIVACY_POLICY = "Index/policy";
    //温馨提示
    String WARM_TIP = "Index/reminder";
    //上传crash日志
    String UPLOAD_CRASH = "Index/uplogtxt";
    //获取提示
    String GET_LEAVE_EARLY_REASON = "Pub/get_end_early";
    //空工作中展示的招聘工作中
    String GET_MY_FOLLOW_OFFICE_LIST = "Wantjob/pub_list";
    //发布与招聘中支付信息
    String GET_PAY_INFO = "Pub/pay";

    // 获取招聘岗位列表 (我申请的岗位)
    @FormUrlEncoded
    @POST(GET_PUBLISHED_JOB)
    Observable<String> getPublishedJob(@Field("token") String token,
                                       @Field("data") String data);

    //删除岗位(我申请的岗位)
    @FormUrlEncoded
    @POST(DELETE_PUBLISHED_JOB)
    Observable<String> deletePublishedJob(@Field("token") String token,
                                          @Field("data") String data);

    //操作邀请
    @FormUrlEncoded
    @POST(JOB_INVITE_OPERATE)
    Observable<String> jobInviteOperate(@Field("token") String token,
                                        @Field("data") String data);

    //获取邀请招聘列表
    @FormUrlEncoded
    @POST(GET_JOB_INVITE_LIST)
    Observable<String> getJobInviteList(@Field("token") String token,
                                        @Field("data") String data);

    //工作流水
    @FormUrlEncoded
    @POST(GET_WORK_INVITE_RECORD)
    Observable<String> getWorkInviteRecord(@Field("token") String token,
                                           @Field("data") String data);

    //信誉记录
    @FormUrlEncoded
    @POST(GET_CREDIT_RECORD)
    Observable<String> getCreditRecord(@Field("token") String token,
                                       @Field("data") String data);

    //我的保险
    @FormUrlEncoded
    @POST(GET_ZP_MY_INSURANCE_POLICY)
    Observable<String> getZPMyInsurancePolicy(@Field("token") String token,
                                              @Field("data") String data);

    //我的保险
    @FormUrlEncoded
    @POST(GET_QZ_MY_INSURANCE_POLICY)
    Observable<String> getQZMyInsurancePolicy(@Field("token") String token,
                                              @Field("data") String data);

    //岗位报名
    @FormUrlEncoded
    @POST(OFFICE_APPLY)
    Observable<String> officeApply(@Field("token") String token,
                                   @Field("data") String data);

    //获取提示
    @FormUrlEncoded
    @POST(GET_LEAVE_EARLY_REASON)
    Observable<String> getLeaveEarlyReason(@Field("token") String token,
                                           @Field("data") String data);

    //空工作中展示的招聘工作中
    @FormUrlEncoded
    @POST(GET_MY_FOLLOW_OFFICE_LIST)
    Observable<String> getMyFollowOfficeList(@Field("token") String token,
                                             @Field("data") String data);
    /***********************************附近的人****************************************************/
    //获取我关注的人
    String GET_MY_FOLLOW = "Wantjob/follow_list";
    //关注或者取关
    String FOLLOW_OPERATE = "Wantjob/add_follow";

    //获取我关注的人
    @FormUrlEncoded
    @POST(GET_MY_FOLLOW)
    Observable<String> getMyFollow(@Field("token") String token,
                                   @Field("data") String data);

    //关注或者取关
    @FormUrlEncoded
    @POST(FOLLOW_OPERATE)
    Observable<String> followOperate(@Field("token") String token,
                                     @Field("data") String data);


    /************************************推广*******************************************************/

    // 获取推广人列
    String GET_POPULARIZE_LIST = "Login/getextendlist";
    // 获取推广人信息
    String GET_POPULARIZE_INFO = "Login/chickExtension";

    // 获取推广人列
    @FormUrlEncoded
    @POST(GET_POPULARIZE_LIST)
    Observable<String> getPopularizeList(@Field("token") String token,
                                         @Field("data") String data);

    // 获取推广人信息
    @FormUrlEncoded
    @POST(GET_POPULARIZE_INFO)
    Observable<String> getPopularizeInfo(@Field("token") String token);


    /***********************************消息****************************************************/
    //获取消息分类
    String GET_MESSAGE_TYPE_LIST = "Index/notice_list";
    //获取平台消息
    String GET_ALL_MESSAGE = "person/notice";

    //获取消息分类
    @FormUrlEncoded
    @POST(GET_MESSAGE_TYPE_LIST)
    Observable<String> getMessageList(@Field("token") String token,
                                      @Field("p") String page,
                                      @Field("type") String type);

    //获取平台消息
    @GET(GET_ALL_MESSAGE)
    Observable<String> getAllMessage();


    /***********************************一键签到****************************************************/
    //提交姓名和电话
    String ONE_KEY_SIGN_IN_WORK_COMPLETE_RESERVE = "Login/onekey";
    /**
     * onekey holds the same path as ONE_KEY_SIGN_IN_WORK_COMPLETE_RESERVE, so all four methods in
     * this group reach one endpoint.
     */
    String onekey = "Login/onekey";

    /**
     * oneKeyReserve, oneKeySignIn and oneKeyWorkComplete below are all annotated with this same
     * constant and take token and data. For equal arguments, the three produce identical requests,
     * so the action has to be told apart inside data.
     */
    @FormUrlEncoded
    @POST(ONE_KEY_SIGN_IN_WORK_COMPLETE_RESERVE)
    Observable<String> oneKeyReserve(@Field("token") String token,
                                     @Field("data") String data);

    /**
     * oneKeySignIn has the same path and fields as oneKeyReserve. Only the content of data differs
     * between the two.
     */
    @FormUrlEncoded
    @POST(ONE_KEY_SIGN_IN_WORK_COMPLETE_RESERVE)
    Observable<String> oneKeySignIn(@Field("token") String token,
                                    @Field("data") String data);

    /**
     * oneKeyWorkComplete is the third method on this path with the same token-and-data form.
     */
    @FormUrlEncoded
    @POST(ONE_KEY_SIGN_IN_WORK_COMPLETE_RESERVE)
    Observable<String> oneKeyWorkComplete(@Field("token") String token,
                                          @Field("data") String data);

    /**
     * onekey is annotated with the onekey constant rather than the long one, but both hold the
     * same path, so this request matches the three above.
     */
    @FormUrlEncoded
    @POST(onekey)
    Observable<String> onekey(@Field("token") String token,
                              @Field("data") String data);

    //商城***********************************************
    //分类信息
    String Shop_getShopTypeList = "Shop/getShopTypeList";
    //分类下商品列表信息
    String Shop_getGoodsList = "Shop/getGoodsList";
    //商品详情
    String Shop_getGoodsDetails = "Shop/getGoodsDetails";

    //我的订单列表
    String Shoporder_getMyOrderList = "Shoporder/getMyOrderList";
    //我的订单列表信息（头部信息）
    String Shoporder_getMyInfo = "Shoporder/getMyInfo";
    //订单详情
    String Shoporder_getOderDetails = "Shoporder/getOderDetails";
    //订单删除
    String Shoporder_delOfOrder = "Shoporder/delOfOrder";
    //订单取消
    String Shoporder_cancellationOfOrder = "Shoporder/cancellationOfOrder";
    //申请退款/申请退货/换货/
    String Shoporder_refundOfOrder = "Shoporder/refundOfOrder";
    //物流信息
    String Shoporder_geLogisticsInfo = "Shoporder/geLogisticsInfo";
    //申请退款/申请退货单号录入
    String Shoporder_refundOddNumbers = "Shoporder/refundOddNumbers";
    //申请退款/申请退货详情信息
    String Shoporder_refundOfOrderInfo = "Shoporder/refundOfOrderInfo";
    //申请退款/申请退货取消
    String Shoporder_refundCancellation = "Shoporder/refundCancellation";
    //确认收货
    String Shoporder_orderConfirmReceipt = "Shoporder/orderConfirmReceipt";
    //商城展示地址
    String Shop_getShopAddressList = "Shop/getShopAddressList";
    //商城添加地址
    String Shop_addShopAddress = "Shop/addShopAddress";
    //商城编辑地址
    String Shop_editShopAddress = "Shop/editShopAddress";
    //商城删除地址
    String Shop_delShopAddress = "Shop/delShopAddress";
    //商城地址详情
    String Shop_getAddressInfo = "Shop/getAddressInfo";
    //商城搜索
    String Shop_searchGoodsList = "Shop/searchGoodsList";
    //商城立即兑换（商品下单）
    String Shop_redeemNow = "Shop/redeemNow";

    //可优惠订单信息
    String Shoporder_orderToPay = "Shoporder/orderToPay";
    //设置密码
    String Shop_setShopPassWord = "Shop/setShopPassWord";
    //支付密码
    String Shop_getShopPassWord = "Shop/getShopPassWord";
    //修改密码
    String Shop_editShopPassWord = "Shop/editShopPassWord";
    //支付订单
    String Shoporder_payShopOrder = "Shoporder/payShopOrder";


    //申请退款/申请退货/换货/拒绝
    String Shoporder_actionRefundOfOrder = "Shoporder/actionRefundOfOrder";

    //分类信息
    @FormUrlEncoded
    @POST(Shop_getShopTypeList)
    Observable<String> Shop_getShopTypeList(@Field("token") String token);

    //分类下商品列表信息
    @FormUrlEncoded
    @POST(Shop_getGoodsList)
    Observable<String> Shop_getGoodsList(@Field("token") String token,
                                         @Field("data") String data);

    //商品详情
    @FormUrlEncoded
    @POST(Shop_getGoodsDetails)
    Observable<String> Shop_getGoodsDetails(@Field("token") String token,
                                            @Field("data") String data);

    //我的订单列表
    @FormUrlEncoded
    @POST(Shoporder_getMyOrderList)
    Observable<String> Shoporder_getMyOrderList(@Field("token") String token,
                                                @Field("data") String data);

    //我的订单列表信息（头部信息）
    @FormUrlEncoded
    @POST(Shoporder_getMyInfo)
    Observable<String> Shoporder_getMyInfo(@Field("token") String token);

    //订单详情
    @FormUrlEncoded
    @POST(Shoporder_getOderDetails)
    Observable<String> Shoporder_getOderDetails(@Field("token") String token,
                                                @Field("data") String data);

    //订单删除
    @FormUrlEncoded
    @POST(Shoporder_delOfOrder)
    Observable<String> Shoporder_delOfOrder(@Field("token") String token,
                                            @Field("data") String data);

    //订单取消
    @FormUrlEncoded
    @POST(Shoporder_cancellationOfOrder)
    Observable<String> Shoporder_cancellationOfOrder(@Field("token") String token,
                                                     @Field("data") String data);

    //申请退款/申请退货/换货/
    @FormUrlEncoded
    @POST(Shoporder_refundOfOrder)
    Observable<String> Shoporder_refundOfOrder(@Field("token") String token,
                                               @Field("data") String data);

    //物流信息
    @FormUrlEncoded
    @POST(Shoporder_geLogisticsInfo)
    Observable<String> Shoporder_geLogisticsInfo(@Field("token") String token,
                                                 @Field("data") String data);

    //申请退款/申请退货单号录入
    @FormUrlEncoded
    @POST(Shoporder_refundOddNumbers)
    Observable<String> Shoporder_refundOddNumbers(@Field("token") String token,
                                                  @Field("data") String data);

    //申请退款/申请退货详情信息
    @FormUrlEncoded
    @POST(Shoporder_refundOfOrderInfo)
    Observable<String> Shoporder_refundOfOrderInfo(@Field("token") String token,
                                                   @Field("data") String data);

    //申请退款/申请退货取消
    @FormUrlEncoded
    @POST(Shoporder_refundCancellation)
    Observable<String> Shoporder_refundCancellation(@Field("token") String token,
                                                    @Field("data") String data);

    //确认收货
    @FormUrlEncoded
    @POST(Shoporder_orderConfirmReceipt)
    Observable<String> Shoporder_orderConfirmReceipt(@Field("token") String token,
                                                     @Field("data") String data);

    //商城展示地址
    @FormUrlEncoded
    @POST(Shop_getShopAddressList)
    Observable<String> Shop_getShopAddressList(@Field("token") String token,
                                               @Field("data") String data);

    //商城添加地址
    @FormUrlEncoded
    @POST(Shop_addShopAddress)
    Observable<String> Shop_addShopAddress(@Field("token") String token,
                                           @Field("data") String data);

    //商城编辑地址
    @FormUrlEncoded
    @POST(Shop_editShopAddress)
    Observable<String> Shop_editShopAddress(@Field("token") String token,
                                            @Field("data") String data);

    //商城删除地址
    @FormUrlEncoded
    @POST(Shop_delShopAddress)
    Observable<String> Shop_delShopAddress(@Field("token") String token,
                                           @Field("data") String data);

    //商城地址详情
    @FormUrlEncoded
    @POST(Shop_getAddressInfo)
    Observable<String> Shop_getAddressInfo(@Field("token") String token,
                                           @Field("data") String data);

    //商城搜索
    @FormUrlEncoded
    @POST(Shop_searchGoodsList)
    Observable<String> Shop_searchGoodsList(@Field("token") String token,
                                            @Field("data") String data);

    //商城立即兑换（商品下单）
    @FormUrlEncoded
    @POST(Shop_redeemNow)
    Observable<String> Shop_redeemNow(@Field("token") String token,
                                      @Field("data") String data);

    //可优惠订单信息
    @FormUrlEncoded
    @POST(Shoporder_orderToPay)
    Observable<String> Shoporder_orderToPay(@Field("token") String token,
                                            @Field("data") String data);

    //设置密码
    @FormUrlEncoded
    @POST(Shop_setShopPassWord)
    Observable<String> Shop_setShopPassWord(@Field("token") String token,
                                            @Field("data") String data);

    //支付密码
    @FormUrlEncoded
    @POST(Shop_getShopPassWord)
    Observable<String> Shop_getShopPassWord(@Field("token") String token);

    //修改密码
    @FormUrlEncoded
    @POST(Shop_editShopPassWord)
    Observable<String> Shop_editShopPassWord(@Field("token") String token,
                                             @Field("data") String data);

    //支付订单
    @FormUrlEncoded
    @POST(Shoporder_payShopOrder)
    Observable<String> Shoporder_payShopOrder(@Field("token") String token,
                                              @Field("data") String data);

    //申请退款/申请退货/换货/拒绝
    @FormUrlEncoded
    @POST(Shoporder_actionRefundOfOrder)
    Observable<String> Shoporder_actionRefundOfOrder(@Field("token") String token,
                                                     @Field("data") String data);

    //专区信息
    String Home_getIndexType = "Home/getIndexType";
    //任务活动列表
    String Home_getTaskInfo = "Home/getTaskInfo";
    //签到
    String Home_setSignIn = "Home/setSignIn";
    //商家扫描确认
    String Home_getScanningSignin = "Home/getScanningSignin";
    //积分明细
    String Home_getPointsRule = "Home/getPointsRule";
    //签到发布招聘
    String Home_getWorkQrcode = "Home/getWorkQrcode";
    //签到已接单列表
    String Home_getWorkLabel = "Home/getWorkLabel";
    //积分明细(详细信息）
    String Home_getIntegralDetail = "Home/getIntegralDetail";
    //签到(详细信息）
    String Home_actionSignin = "Home/actionSignin";
    //首页头部信息
    String Home_index = "Home/homeindex";

    //专区信息
    @FormUrlEncoded
    @POST(Home_getIndexType)
    Observable<String> Home_getIndexType(@Field("token") String token,
                                         @Field("data") String data);

    //任务活动列表
    @FormUrlEncoded
    @POST(Home_getTaskInfo)
    Observable<String> Home_getTaskInfo(@Field("token") String token);

    //签到
    @FormUrlEncoded
    @POST(Home_setSignIn)
    Observable<String> Home_setSignIn(@Field("token") String token);

    //商家扫描确认
    @FormUrlEncoded
    @POST(Home_getScanningSignin)
    Observable<String> Home_getScanningSignin(@Field("token") String token,
                                              @Field("data") String data);

    //积分明细
    @FormUrlEncoded
    @POST(Home_getPointsRule)
    Observable<String> Home_getPointsRule(@Field("token") String token);

    //签到发布招聘
    @FormUrlEncoded
    @POST(Home_getWorkQrcode)
    Observable<String> Home_getWorkQrcode(@Field("token") String token,
                                          @Field("data") String data);

    //签到已接单列表
    @FormUrlEncoded
    @POST(Home_getWorkLabel)
    Observable<String> Home_getWorkLabel(@Field("token") String token);

    //积分明细(详细信息）
    @FormUrlEncoded
    @POST(Home_getIntegralDetail)
    Observable<String> Home_getIntegralDetail(@Field("token") String token,
                                              @Field("data") String data);

    //签到(详细信息）
    @FormUrlEncoded
    @POST(Home_actionSignin)
    Observable<String> Home_actionSignin(@Field("token") String token,
                                         @Field("data") String data);

    //首页头部信息
    @FormUrlEncoded
    @POST(Home_index)
    Observable<String> Home_index(@Field("token") String token,
                                  @Field("data") String data);

    //优惠券管理**************************************************************************
    //商家Tab
    String Coupon_getCouponContent = "Coupon/getCouponContent";
    //商家Tab 详细信息
    String Coupon_getCouponList = "Coupon/getCouponList";
    //添加优惠券
    String Coupon_receiveCoupon = "Coupon/receiveCoupon";
    //优惠券核销
    String Coupon_confirmWriteOff = "Coupon/confirmWriteOff";
    //商家核销列表
    String Coupon_getWriteOffList = "Coupon/getWriteOffList";
    //优惠券核销码
    String Coupon_confirmWriteOffNumber = "Coupon/confirmWriteOffNumber";

    //个人Tab
    String Coupon_userCouponList = "Coupon/userCouponList";
    //使用优惠券
    String Coupon_getUserCouponInfo = "Coupon/getUserCouponInfo";
    //优惠券使用列表
    String Coupon_getReceiveCouponShow = "Coupon/getReceiveCouponShow";
    //优惠券扫描结果
    String Coupon_getScanningResults = "Coupon/getScanningResults";

    //商家Tab
    @FormUrlEncoded
    @POST(Coupon_getCouponContent)
    Observable<String> Coupon_getCouponContent(@Field("token") String token,
                                               @Field("data") String data);

    //商家Tab 详细信息
    @FormUrlEncoded
    @POST(Coupon_getCouponList)
    Observable<String> Coupon_getCouponList(@Field("token") String token,
                                            @Field("data") String data);

    //添加优惠券
    @FormUrlEncoded
    @POST(Coupon_receiveCoupon)
    Observable<String> Coupon_receiveCoupon(@Field("token") String token,
                                            @Field("data") String data);

    //优惠券核销
    @FormUrlEncoded
    @POST(Coupon_confirmWriteOff)
    Observable<String> Coupon_confirmWriteOff(@Field("token") String token,
                                              @Field("data") String data);

    //商家核销列表
    @FormUrlEncoded
    @POST(Coupon_getWriteOffList)
    Observable<String> Coupon_getWriteOffList(@Field("token") String token,
                                              @Field("data") String data);

    //优惠券核销码
    @FormUrlEncoded
    @POST(Coupon_confirmWriteOffNumber)
    Observable<String> Coupon_confirmWriteOffNumber(@Field("token") String token,
                                                    @Field("data") String data);

    //个人Tab
    @FormUrlEncoded
    @POST(Coupon_userCouponList)
    Observable<String> Coupon_userCouponList(@Field("token") String token,
                                             @Field("data") String data);

    //使用优惠券
    @FormUrlEncoded
    @POST(Coupon_getUserCouponInfo)
    Observable<String> Coupon_getUserCouponInfo(@Field("token") String token,
                                                @Field("data") String data);

    //优惠券使用列表
    @FormUrlEncoded
    @POST(Coupon_getReceiveCouponShow)
    Observable<String> Coupon_getReceiveCouponShow(@Field("token") String token);

    //优惠券扫描结果
    @FormUrlEncoded
    @POST(Coupon_getScanningResults)
    Observable<String> Coupon_getScanningResults(@Field("token") String token,
                                                 @Field("data") String data);

    //BApi
    //历史记录模板选择
    String Pub_getHistoryTemplateList = "Pub/getHistoryTemplateList";
    //历史记录按钮显示
    String Pub_getHistoryTemplateShow = "Pub/getHistoryTemplateShow";

    //历史记录模板选择
    @FormUrlEncoded
    @POST(Pub_getHistoryTemplateList)
    Observable<String> Pub_getHistoryTemplateList(@Field("token") String token,
                                                  @Field("data") String data);

    //历史记录按钮显示
    @FormUrlEncoded
    @POST(Pub_getHistoryTemplateShow)
    Observable<String> Pub_getHistoryTemplateShow(@Field("token") String token);

    //发票Api**************************************************************************
    //公司抬头
    String Invoice_getInvoiceContent = "Invoice/getInvoiceContent";
    //发票类型获取
    String Invoice_getInvoiceWord = "Invoice/getInvoiceWord";
    //公司抬头提交
    String Invoice_addInvoiceLookup = "Invoice/addInvoiceLookup";
    //编辑公司抬头
    String Invoice_editInvoiceLookup = "Invoice/editInvoiceLookup";
    //获取订单列表
    String Invoice_getInvoiceOrderList = "Invoice/getInvoiceOrderList";
    //获取我的抬头列表
    String Invoice_getMyinvoiceLookupList = "Invoice/getMyinvoiceLookupList";
    //发票申请提交
    String Invoice_addInvoiceOrder = "Invoice/addInvoiceOrder";
    //发票记录（排序获取）
    String Invoice_getInvoiceList = "Invoice/getInvoiceList";
    //单个订单发票具体信息获取
    String Invoice_getInvoiceOrderInfo = "Invoice/getInvoiceOrderInfo";
    //公司抬头列表
    String Invoice_getInvoiceLookupList = "Invoice/getInvoiceLookupList";
    /**
     * Invoice_getPinfoList names the Invoice/getPinfoList path. Its method near the end of the
     * invoice group takes token and data.
     */
    String Invoice_getPinfoList = "Invoice/getPinfoList";

    //公司抬头
    @FormUrlEncoded
    @POST(Invoice_getInvoiceContent)
    Observable<String> Invoice_getInvoiceContent(@Field("token") String token);

    //发票类型获取
    @FormUrlEncoded
    @POST(Invoice_getInvoiceWord)
    Observable<String> Invoice_getInvoiceWord(@Field("token") String token);

    //公司抬头提交
    @FormUrlEncoded
    @POST(Invoice_addInvoiceLookup)
    Observable<String> Invoice_addInvoiceLookup(@Field("token") String token,
                                                @Field("data") String data);

    //编辑公司抬头
    @FormUrlEncoded
    @POST(Invoice_editInvoiceLookup)
    Observable<String> Invoice_editInvoiceLookup(@Field("token") String token,
                                                 @Field("data") String data);

    //获取订单列表
    @FormUrlEncoded
    @POST(Invoice_getInvoiceOrderList)
    Observable<String> Invoice_getInvoiceOrderList(@Field("token") String token,
                                                   @Field("data") String data);

    //获取我的抬头列表
    @FormUrlEncoded
    @POST(Invoice_getMyinvoiceLookupList)
    Observable<String> Invoice_getMyinvoiceLookupList(@Field("token") String token,
                                                      @Field("data") String data);

    //发票申请提交
    @FormUrlEncoded
    @POST(Invoice_addInvoiceOrder)
    Observable<String> Invoice_addInvoiceOrder(@Field("token") String token,
                                               @Field("data") String data);

    //发票记录（排序获取）
    @FormUrlEncoded
    @POST(Invoice_getInvoiceList)
    Observable<String> Invoice_getInvoiceList(@Field("token") String token,
                                              @Field("data") String data);

    //单个订单发票具体信息获取
    @FormUrlEncoded
    @POST(Invoice_getInvoiceOrderInfo)
    Observable<String> Invoice_getInvoiceOrderInfo(@Field("token") String token,
                                                   @Field("data") String data);

    //公司抬头列表
    @FormUrlEncoded
    @POST(Invoice_getInvoiceLookupList)
    Observable<String> Invoice_getInvoiceLookupList(@Field("token") String token,
                                                    @Field("data") String data);

    /**
     * Invoice_getPinfoList is the last invoice call and has the same token-and-data form as the
     * others in the Invoice/ group.
     */
    @FormUrlEncoded
    @POST(Invoice_getPinfoList)
    Observable<String> Invoice_getPinfoList(@Field("token") String token,
                                            @Field("data") String data);

    //退出登录
    String LoginLoginOut = "Login/loginOut";
    /**
     * LoginLoginOut is a token-only post to Login/loginOut, which is a different endpoint from the
     * account-deletion call logoutAccount.
     */
    @FormUrlEncoded
    @POST(LoginLoginOut)
    Observable<String> LoginLoginOut(@Field("token") String token);


    //第三方登录Api**************************************************************************
    //小程序登录，ios微信登录
    String Thirdpartylogin_wxAndIosLogin = "Thirdpartylogin/wxAndIosLogin";
    //获取绑定手机号，第一次获取token(登录)
    String Thirdpartylogin_getWxAndIosBphone = "Thirdpartylogin/getWxAndIosBphone";
    //设置密码，登录ses
    String Thirdpartylogin_getPassWordSes = "Thirdpartylogin/getPassWordSes";
    //绑定手机号登录，操作,无注册
    String Thirdpartylogin_wxAndIosBindPhone = "Thirdpartylogin/wxAndIosBindPhone";
    //绑定与解绑功能
    String Thirdpartylogin_myBindOrUnbindLogin = "Thirdpartylogin/myBindOrUnbindLogin";
    //绑定手机号跳转
    String Thirdpartylogin_getIsSignInPopUp = "Thirdpartylogin/getIsSignInPopUp";

    //小程序登录，ios微信登录
    @FormUrlEncoded
    @POST(Thirdpartylogin_wxAndIosLogin)
    Observable<String> Thirdpartylogin_wxAndIosLogin(@Field("token") String token,
                                                     @Field("data") String data);

    //获取绑定手机号，第一次获取token(登录)
    @FormUrlEncoded
    @POST(Thirdpartylogin_getWxAndIosBphone)
    Observable<String> Thirdpartylogin_getWxAndIosBphone(@Field("token") String token,
                                                         @Field("data") String data);

    //设置密码，登录ses
    @FormUrlEncoded
    @POST(Thirdpartylogin_getPassWordSes)
    Observable<String> Thirdpartylogin_getPassWordSes(@Field("token") String token);

    //绑定手机号登录，操作,无注册
    @FormUrlEncoded
    @POST(Thirdpartylogin_wxAndIosBindPhone)
    Observable<String> Thirdpartylogin_wxAndIosBindPhone(@Field("token") String token,
                                                         @Field("data") String data);

    //绑定与解绑功能
    @FormUrlEncoded
    @POST(Thirdpartylogin_myBindOrUnbindLogin)
    Observable<String> Thirdpartylogin_myBindOrUnbindLogin(@Field("token") String token,
                                                           @Field("data") String data);

    //绑定手机号跳转
    @FormUrlEncoded
    @POST(Thirdpartylogin_getIsSignInPopUp)
    Observable<String> Thirdpartylogin_getIsSignInPopUp(@Field("token") String token,
                                                        @Field("data") String data);

    //版本更新Api**************************************************************************
    //版本更新检测
    String Getapptoupdate = "Device/getapptoupdate";
    @POST(Getapptoupdate)
    Observable<String> Getapptoupdate();


    /***********************************提前提现***************************************/
    String agreeEarlyEndWork = "Tiqian/agreeEarlyEndWork";
    /**
     * end_early_money_ok repeats AGREE_OR_DISAGREE_LEAVE_EARLY_RESULT, so end_early_money_ok and
     * agreeOrDisagree hit the same endpoint.
     */
    String end_early_money_ok = "Pub/end_early_money_ok";
    /**
     * bad_agree repeats BREAK_AN_APPOINTMENT, so bad_agree and breakAnAppointment send identical
     * requests for the same arguments.
     */
    String bad_agree = "Pub/bad_agree";
    /**
     * del_pub repeats the path of GET_MY_PUBLISHED_JOB_DETAIL and DELETE_MY_PUBLISHED_JOB, making
     * it the third name for that one endpoint.
     */
    String del_pub = "Pub/del_pub";
    /**
     * work_ok repeats CONFIRM_WORK_COMPLETE, so work_ok and confirmWorkComplete reach the same
     * endpoint.
     */
    String work_ok = "Pub/work_ok";
    /**
     * geiMemberPayType is the only path in this block that no earlier constant holds, so it has no
     * twin elsewhere in this interface.
     */
    String geiMemberPayType = "Pub/geiMemberPayType";

    //同意提前结束工作
    @FormUrlEncoded
    @POST(agreeEarlyEndWork)
    Observable<String> agreeEarlyEndWork(@Field("token") String token,
                                         @Field("data") String data);

    /**
     * end_early_money_ok has the same request shape and path as agreeOrDisagree. Changing either
     * constant leaves the other method where it was.
     */
    @FormUrlEncoded
    @POST(end_early_money_ok)
    Observable<String> end_early_money_ok(@Field("token") String token,
                                          @Field("data") String data);

    /**
     * bad_agree has the same path and fields as breakAnAppointment.
     */
    @FormUrlEncoded
    @POST(bad_agree)
    Observable<String> bad_agree(@Field("token") String token,
                                 @Field("data") String data);

    /**
     * del_pub has the same path and fields as getMyPublishedJobDetail and deleteMyPublishedJob, so
     * data alone decides what the server does.
     */
    @FormUrlEncoded
    @POST(del_pub)
    Observable<String> del_pub(@Field("token") String token,
                               @Field("data") String data);

    /**
     * work_ok has the same path and fields as confirmWorkComplete.
     */
    @FormUrlEncoded
    @POST(work_ok)
    Observable<String> work_ok(@Field("token") String token,
                               @Field("data") String data);

    /**
     * geiMemberPayType posts token and data to Pub/geiMemberPayType, following the same form
     * pattern as the rest of this block.
     */
    @FormUrlEncoded
    @POST(geiMemberPayType)
    Observable<String> geiMemberPayType(@Field("token") String token,
                                        @Field("data") String data);
}
