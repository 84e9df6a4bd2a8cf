/*
 * Opens the camera scanner as soon as the activity starts and turns the scanned text into one of
 * two server flows. If the result contains 'str=', its JSON tail is parsed. A coupon_order_id in
 * it fetches coupon details into hexiao_nested, and sure_tv then confirms the write-off. A
 * work_signin payload stores pinfo_id and fetches sign-in details into qian_dao_ned; tapping
 * linear there opens a confirm dialog that posts the sign-in. Every request body is a small JSON
 * object encrypted with RSAEncrypt before the presenter sends it, and each success callback parses
 * a CommonBean and acts only on code 200. coupon_order_id and pinfo_id are the state shared
 * between the scan and the later confirm calls.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GetCodeBean;
import com.raltelix.chengxin.bean.ScanningSigninBean;
import com.raltelix.chengxin.presenter.ScanResultsPresenter;
import com.raltelix.chengxin.util.DateUtils;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.ScanResultsView;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResultsActivity extends BaseMvpActivity<ScanResultsPresenter> implements ScanResultsView {
    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;
   //扫码信息展示
    @BindView(R.id.coupon_title)
    TextView coupon_title;       //优惠券标题
    @BindView(R.id.writeoff_code)
    TextView writeoff_code;        //核销码
    @BindView(R.id.add_time)
    TextView add_time;           //  添加时间
    @BindView(R.id.user_name)
    TextView user_name;          //   购买人
    @BindView(R.id.expire_time)
    TextView expire_time;       //    到期时间
    @BindView(R.id.writeoff_time)
    TextView writeoff_time;      //   核销时间
    @BindView(R.id.writeoff_user_phone)
    TextView writeoff_user_phone;      //    核销人
    @BindView(R.id.hexiao_nested)
    NestedScrollView hexiao_nested;  //优惠券扫码满屏布局
    @BindView(R.id.else_img)
    ImageView else_img;              //其他扫码满屏布局
    @BindView(R.id.is_status_tv)
    TextView is_status_tv;           //是否待核销
    @BindView(R.id.sure_tv)
    TextView sure_tv;            //确认核销按钮
    @BindView(R.id.writeoff_user_phone_linear)
    LinearLayout writeoff_user_phone_linear;          //核销人布局
    @BindView(R.id.writeoff_time_linear)
    LinearLayout writeoff_time_linear;          //核销时间布局


    /**
     * Filled only by a coupon scan with a non-null id; queren_quest sends whatever it holds,
     * including the empty default.
     */
    private String coupon_order_id = "";
    /**
     * One Gson instance parses both the scanned JSON and every server response.
     */
    private Gson gson = new Gson();

    @Override
    protected ScanResultsPresenter createPresenter() {
        return new ScanResultsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // ButterKnife.bind must follow setContentView, since it looks up the bound ids in the
        // layout just set.
        setContentView(R.layout.activity_scan_results);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sure_tv})
    public void OnClick(View view){
        switch (view.getId()){
            // Only sure_tv is routed here; its click starts the coupon confirm request.
            case R.id.sure_tv:
                queren_quest();
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
       // The scanner starts straight away, so this activity's own layout is only seen after the
       // scan returns and a response fills it.
       initScan();
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void setListener() {
        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left area just closes the screen without sending any request.
                finish();
            }
        });
    }

        //扫码
    public void initScan() {
        // IntentIntegrator starts CaptureActivity for a result, and the scanned text comes back
        // through onActivityResult under IntentIntegrator.REQUEST_CODE.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setPrompt("请对准二维码");                          // 设置提示语
        integrator.setCameraId(0);                                  // 可选择使用前置还是后置摄像头
        integrator.setBeepEnabled(false);                           // 可选是否有提示音
        integrator.setCaptureActivity(CaptureActivity.class);       // 设置Zxing扫描界面类

        integrator.initiateScan();                                //开启扫码
    }
    /**
     * Sets the zxing_capture layout as content and returns its scanner view cast to
     * DecoratedBarcodeView; calling it replaces the layout bound in loadViewLayout.
     */
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.zxing_capture);
        return (DecoratedBarcodeView)this.findViewById(R.id.zxing_barcode_scanner);
    }


    /*
     * @param {requestCode}  扫码标志
     * @param {data}   intent扫码数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // Contents are null when the scan is cancelled, so backing out of the scanner leaves
            // this screen without any data request.
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                //处理扫码扫描结果
                if (scanResult.getContents() != null) {
                    String result = scanResult.getContents();
                    Logger.e("扫码返回: " + result);
                    // All three flags test the whole scanned string. A key found anywhere, even
                    // inside the JSON, sets its flag, so one scan can trigger both the coupon
                    // branch and the sign-in branch.
                    boolean contains = result.contains("str=");
                    boolean contains1 = result.contains("coupon_order_id");
                    boolean contains3 = result.contains("work_signin");
                    if (contains){
                        // 取第一个 "=" 之后的 JSON 内容
                        String substring = result.substring(0, result.indexOf("="));
                        // Skipping the prefix length plus one drops the '=' itself, leaving only
                        // the payload.
                        String substring1 = result.substring(substring.length() + 1, result.length());
                        Logger.e("扫码返回:----- " + substring1);
                      if (substring1 != null){
                          if (contains1) {
                              // If Gson cannot parse the payload, the exception is caught here,
                              // coupon_order_id stays unchanged and no request is sent.
                              try {
                                  GetCodeBean getCodeBean = gson.fromJson(substring1, GetCodeBean.class);
                                  Logger.e("扫码返回: " + getCodeBean.type + "--" + getCodeBean.coupon_order_id);
                                  if (getCodeBean.coupon_order_id != null){
                                      request(getCodeBean.coupon_order_id);
                                      // The id is kept for queren_quest, which sends it again when
                                      // sure_tv is tapped.
                                      coupon_order_id ="" +getCodeBean.coupon_order_id;
                                  }
                              } catch (Exception e) {
                              }
                          }
                          if (contains3){
                              GetCodeBean getCodeBean1 = gson.fromJson(substring1, GetCodeBean.class);
                              Logger.e("扫码返回:3--- " + getCodeBean1.type + "--" + getCodeBean1.pinfo_id);
                              // pinfo_id is reused by actionSignin_quest and by the refresh that
                              // follows a successful sign-in.
                              pinfo_id =getCodeBean1.pinfo_id ;

                              JSONObject jsonObject = new JSONObject();
                              try {
                                  jsonObject.put("pinfo_id",getCodeBean1.pinfo_id );
                              } catch (JSONException e) {
                                  e.printStackTrace();
                              }
                              // The body is the JSON object {"pinfo_id": id}, encrypted before the
                              // presenter receives it, as in every request in this class.
                              mvpPresenter.Home_getScanningSignin(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
                          }
                      }

                    }
                }
            }
        }
    }

    //优惠券
    private void request(String couponid) {
        // Builds {"coupon_order_id": couponid}, encrypts it and asks the presenter for that
        // coupon's details.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coupon_order_id",couponid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Coupon_getScanningResults(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    public void Coupon_getScanningResultsFailed() {

    }

    @Override
    public void Coupon_getScanningResultsSouccess(String s) {
        // Only code 200 with non-null data is handled: the data is decrypted with
        // apiRequestDecrypt and then parsed as GetCodeBean. Any other code leaves the screen
        // untouched.
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                GetCodeBean getCodeBean = gson.fromJson(decrypt, GetCodeBean.class);
                // is_page "1" shows the coupon layout and "2" shows the full-screen else_img; any
                // other value changes neither.
                if (getCodeBean.is_page.equals("1")) {
                    hexiao_nested.setVisibility(View.VISIBLE);
                    else_img.setVisibility(View.GONE);
                }
                if (getCodeBean.is_page.equals("2")) {
                    hexiao_nested.setVisibility(View.GONE);
                    else_img.setVisibility(View.VISIBLE);
                }
                // is_status "1" means waiting for write-off, so the confirm button shows and the
                // write-off time and user rows hide. "2" means already written off and flips all
                // three.
                if (getCodeBean.is_status.equals("1")) {
                    is_status_tv.setText("待核销");
                    sure_tv.setVisibility(View.VISIBLE);
                    writeoff_time_linear.setVisibility(View.GONE);
                    writeoff_user_phone_linear.setVisibility(View.GONE);
                }
                if (getCodeBean.is_status.equals("2")) {
                    is_status_tv.setText("已核销");
                    sure_tv.setVisibility(View.GONE);
                    writeoff_time_linear.setVisibility(View.VISIBLE);
                    writeoff_user_phone_linear.setVisibility(View.VISIBLE);
                }

                // Prefixing "" makes a null field show as the text "null".
                coupon_title.setText(""+getCodeBean.coupon_title);
                writeoff_code.setText(""+getCodeBean.writeoff_code);
                add_time.setText(""+getCodeBean.add_time);
                user_name.setText(""+getCodeBean.user_name);
                expire_time.setText(""+getCodeBean.expire_time);
                writeoff_time.setText(""+getCodeBean.writeoff_time);
                writeoff_user_phone.setText(""+getCodeBean.writeoff_user_phone);

            }
        }
    }


    //优惠券确认
    private void queren_quest() {
        // Confirms the write-off for the stored coupon_order_id, which is set only by an earlier
        // coupon scan.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coupon_order_id",coupon_order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Coupon_confirmWriteOff(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    //签到确认
    private void actionSignin_quest() {
        // Sends the sign-in for the stored pinfo_id; it runs only from the confirm button of
        // dialog.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pinfo_id",pinfo_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Home_actionSignin(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }


    @Override
    public void Coupon_confirmWriteOffFailed() {

    }

    @Override
    public void Coupon_confirmWriteOffSouccess(String s) {
        // On code 200 the server message is shown and the screen closes. Any other code shows the
        // message and keeps the screen open, so sure_tv can be tapped again.
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200){
            ToastUtils.showToast(commonBean.getMsg());
             finish();
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }

    }



    @BindView(R.id.qian_dao_ned)
    NestedScrollView qian_dao_ned;          //签到布局
    @BindView(R.id.zpz_avatar_id)
    RoundedImageView zpz_avatar_id;          //头像
    @BindView(R.id.name_tv)
    TextView name_tv;             //签到人
    @BindView(R.id.work_name_tv)
    TextView work_name_tv;              //签到岗位
    @BindView(R.id.work_time)
    TextView work_time;             //工作时间
    @BindView(R.id.signin_time)
    TextView signin_time;              //签到时间
    @BindView(R.id.time_tv)
    TextView time_tv;              //当前时间
    @BindView(R.id.image)
    ImageView image;             //状态图片
    @BindView(R.id.word)
    TextView word;          //状态说明
    @BindView(R.id.linear)
    LinearLayout linear;          //按钮
    @BindView(R.id.qiandao_type)
    TextView qiandao_type;          //签到状态
    @BindView(R.id.linear_qiandao)
    LinearLayout linear_qiandao;          //签到布局隐藏
    private String pinfo_id ="";  //签到人的ID


    //签到
    //扫码签到信息展示
    @Override
    public void Home_getScanningSigninSouccess(String s) {
        // Handles the sign-in details reply like the coupon reply: code 200 and non-null data are
        // required, then the data is decrypted and parsed as ScanningSigninBean.
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {

                String decrypt = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                ScanningSigninBean scanningSigninBean = gson.fromJson(decrypt, ScanningSigninBean.class);
                ImageLoader.headWith(mContext, scanningSigninBean.zpz_avatar, zpz_avatar_id);
                // Name and mobile share one line, separated by three spaces.
                name_tv.setText(scanningSigninBean.zpz_name+"   "+scanningSigninBean.zpz_mobile);
                work_name_tv.setText("工作岗位："+scanningSigninBean.work_name);
                work_time.setText("工作时间："+scanningSigninBean.work_time);
                signin_time.setText("打卡时间："+scanningSigninBean.signin_time);
                word.setText(""+scanningSigninBean.word);
                else_img.setVisibility(View.GONE);
                // The listener is cleared before the state check, so a redraw after signing in
                // does not keep the tap handler from an earlier state "1" response.
                linear.setOnClickListener(null);
                // is_page selects one of four displays. "1" can still sign in, "2" is already
                // signed in, and "3" is before sign-in time. "4" hides qian_dao_ned and shows
                // linear_qiandao instead. Other values change only the common fields above.
                if (scanningSigninBean.is_page.equals("1")){
                    qian_dao_ned.setVisibility(View.VISIBLE);
                    // The time shown comes from the device clock when the reply arrives, formatted
                    // by DateUtils.getTime3.
                    Date currentTime = new Date(System.currentTimeMillis());
                     time_tv.setText(DateUtils.getTime3(currentTime));
                    image.setBackgroundResource(R.mipmap.qiandao_lvduihao);
                    linear.setBackgroundResource(R.mipmap.qiaodao_lanqiu);
                    qiandao_type.setText("打卡签到");
                // The click listener is attached only in state "1"; other states leave it cleared
                // here.
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog();
                    }
                });
                }
                if (scanningSigninBean.is_page.equals("2")){
                    qian_dao_ned.setVisibility(View.VISIBLE);
                    image.setBackgroundResource(R.mipmap.qiandao_lvduihao);
                    linear.setBackgroundResource(R.mipmap.qiaodao_huangqiu);
                    qiandao_type.setText("已签到");
                }
                if (scanningSigninBean.is_page.equals("3")){
                    qian_dao_ned.setVisibility(View.VISIBLE);
                    image.setBackgroundResource(R.mipmap.qiaodao_honggantanhao);
                    linear.setBackgroundResource(R.mipmap.qiandao_huiqiu);
                    qiandao_type.setText("未到签到时间");

                }
                if (scanningSigninBean.is_page.equals("4")){
                    qian_dao_ned.setVisibility(View.GONE);
                    linear_qiandao.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    @Override
    public void Home_getScanningSigninFailed() {
        
    }

    public  void dialog() {
        // Inflates second_dialog into a MyDialog and asks for sign-in confirmation. Cancel only
        // dismisses; commit sends actionSignin_quest before dismissing.
        View view = View.inflate(mContext, R.layout.second_dialog, null);
       MyDialog builder = new MyDialog(mContext,0,0,view,R.style.DialogTheme);//自定义主题及布局
        TextView text_tv = (TextView) builder.findViewById(R.id.text_tv);
        TextView tv_cancel = (TextView) builder.findViewById(R.id.tv_cancel);
        TextView tv_commit = (TextView) builder.findViewById(R.id.tv_commit);
        text_tv.setText("是否确认签到？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              builder.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        actionSignin_quest();
                        builder.dismiss();
            }
            });
        Window dialogWindow = builder.getWindow();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        dialogWindow.setDimAmount(0.0f);
        //设置黑暗度
        builder.show();//显示对话框
    }
    //打卡成功显示
    private void dialog_sussess() {
        // Shows the success dialog; both the close icon and zd_tv only dismiss it.
        View view = View.inflate(mContext,R.layout.dialog_sussess, null);
        MyDialog builder = new MyDialog(mContext,0,0,view,R.style.DialogTheme);//自定义主题及布局
        ImageView guanbi_img = (ImageView) builder.findViewById(R.id.guanbi_img);
        TextView zd_tv = (TextView) builder.findViewById(R.id.zd_tv);
        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                    }
         });
        zd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               builder.dismiss();
                    }
          });
        builder.show();//显示对话框
    }
    @Override
    public void Home_actionSigninSouccess(String s) {
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);

        // On code 200 the success dialog appears and the sign-in details are requested again with
        // the same pinfo_id, so the screen is redrawn from the server's current state. Any other
        // code only shows the server message.
        if (commonBean.getCode() == 200) {
              dialog_sussess();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("pinfo_id",pinfo_id );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mvpPresenter.Home_getScanningSignin(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void Home_actionSigninFailed() {
        // A failed sign-in request only shows a toast; the screen and pinfo_id stay as they were.
        ToastUtils.showToast("签到失败");
    }

}
